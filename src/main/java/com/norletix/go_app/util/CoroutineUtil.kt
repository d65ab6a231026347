/*
 * Runs a block and wraps its outcome in a Result, while letting ordinary coroutine cancellation
 * escape so that it still cancels the caller.
 */
package com.norletix.go_app.util

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

@Suppress("TooGenericExceptionCaught")
inline fun <R> runSuspendCatching(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

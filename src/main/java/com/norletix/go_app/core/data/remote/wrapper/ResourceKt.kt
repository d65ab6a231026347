/*
 * Wraps a suspending API call into a Resource and offers helpers that read it: callApi runs the
 * call, isEmptyResponse decides Empty versus Success, and the extensions pull out data, status or
 * exception.
 */
@file:JvmName("ResourceKt")

package com.norletix.go_app.core.data.remote.wrapper

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun <T> callApi(crossinline apiCall: suspend () -> T): Resource<T> {
    return try {
        val result = apiCall()
        if (isEmptyResponse(result)) {
            Resource.Empty
        } else {
            Resource.Success(result)
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so the coroutine still stops; any IOException becomes
        // NoInternetException, dropping the original cause.
        when (throwable) {
            is CancellationException -> throw throwable
            is IOException -> Resource.Error(NoInternetException())
            else -> Resource.Error(throwable)
        }
    }
}

inline val <T> Resource<T>.data: T?
    get() {
        return (this as? Resource.Success<T>)?.data
    }

fun <T> Resource<T>.succeeded() = this is Resource.Success<T>

fun <T> Resource<T>.successOr(fallback: T): T {
    return (this as? Resource.Success<T>)?.data ?: fallback
}

fun <T> Resource<out T>.exception(): Throwable {
    return (this as? Resource.Error)?.exception ?: InvalidStateException()
}

fun <T> isEmptyResponse(response: T): Boolean {
    // Only an empty List counts: emptyList() gives true, while null, an empty Set or a non-list
    // gives false.
    return response != null && response is List<*> && response.isEmpty()
}

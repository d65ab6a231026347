package com.norletix.go_app.api

import retrofit2.HttpException
import timber.log.Timber

/**
 * Only HttpException becomes a result; any other exception from block propagates.
 */
suspend fun <T> toFLResult(block: suspend () -> T): FLResult<T> {
    return try {
        FLResult.Success(block())
    } catch (e: HttpException) {
        // A 403 becomes Unauthorized and is logged at info, not error.
        if (e.code() == 403) {
            Timber.i(e)
            FLResult.Unauthorized(e)
        } else {
            Timber.e(e)
            FLResult.Error(e)
        }
    }
}

/*
 * Wraps a suspend call's outcome as Success, Unauthorized or Error: toFLResult returns Success
 * with the block's value and maps an HttpException by its status code, while any other exception
 * propagates to the caller.
 */
package com.norletix.go_app.api

import com.norletix.go_app.globals.NorletixConstants
import retrofit2.HttpException
import timber.log.Timber

sealed interface FLResult<T> {
    data class Success<T>(val data: T): FLResult<T>
    data class Unauthorized<T>(val exception: Exception): FLResult<T>
    data class Error<T>(val exception: Exception): FLResult<T>

    /**
     * Gives null both for a non-Success result and for a Success that holds null.
     */
    fun unwrapData(): T? = if (this is Success) data else null
}

suspend fun <T> toFLResult(block: suspend () -> T): FLResult<T> {
    return try {
        FLResult.Success(block())
    } catch (e: HttpException) {
        // A NorletixConstants.FORBIDDEN response becomes Unauthorized and is logged at info, not
        // error.
        if (e.code() == NorletixConstants.FORBIDDEN) {
            Timber.i(e)
            FLResult.Unauthorized(e)
        } else {
            Timber.e(e)
            FLResult.Error(e)
        }
    }
}

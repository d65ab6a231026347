package com.norletix.fleetiomultiplatform.core.network

/**
 * Outcome of one call to the API: the decoded body on success, or the [ApiError] that stopped it.
 * Data sources catch their own exceptions and hand back a [Failure] instead of throwing.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: ApiError) : ApiResult<Nothing>()
}

package com.norletix.go_app.api

sealed interface FLResult<T> {
    data class Success<T>(val data: T): FLResult<T>
    data class Unauthorized<T>(val exception: Exception): FLResult<T>
    data class Error<T>(val exception: Exception): FLResult<T>

    /**
     * Returns null for Unauthorized and Error, and also for a Success holding null.
     */
    fun unwrapData(): T? = if (this is Success) data else null
}

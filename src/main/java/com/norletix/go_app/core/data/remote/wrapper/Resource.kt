/*
 * Sealed result type: callApi produces Success, Empty or Error, and the extension helpers in
 * ResourceKt read data or exceptions from it.
 */
package com.norletix.go_app.core.data.remote.wrapper

/**
 * Generic class that holds a value with its loading status.
 */
sealed class Resource<out R> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Loading<T>(val data: T? = null) : Resource<T>()
    /**
     * Resource<Nothing> plus out variance lets this single object fit any Resource<T>.
     */
    object Empty : Resource<Nothing>()
    data class Error<T>(val exception: Throwable, val data: T? = null) : Resource<T>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Empty -> "Empty"
            is Loading<*> -> "Loading"
        }
    }
}

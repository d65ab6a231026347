/*
 * Models a request's state as Loading, Success or Error, and each can carry data. Only Error sets
 * responseBody, and it also adds an exception and a no-network flag.
 */
package com.norletix.go_app.globals

import okhttp3.ResponseBody

sealed class NetworkState<T>(
    val data: T? = null,
    val responseBody: ResponseBody? = null,
) {
    class Loading<T>(data: T? = null) : NetworkState<T>(data)
    class Success<T>(data: T? = null) : NetworkState<T>(data)
    class Error<T>(
        responseBody: ResponseBody?,
        data: T? = null,
        val exception: Exception? = null,
        val noNetwork: Boolean = false,
    ) : NetworkState<T>(data, responseBody)
}

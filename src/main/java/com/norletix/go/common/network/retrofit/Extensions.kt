/*
 * Turns a failed call into a response: logs the exception with method and URL, then builds an
 * HTTP/1.1 response carrying the given code, the exception message (empty if null) and its text in
 * braces.
 */
package com.norletix.go.common.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Protocol
import timber.log.Timber

fun Interceptor.Chain.logAndContinueWithCode(e: Exception, code: Int): Response {
    val request = request()

    Timber.e(e, "Error making network request (${request.method}: ${request.url}), returning code $code")

    return Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message(e.message ?: "")
        .body("{$e}".toResponseBody(null))
        .build()
}

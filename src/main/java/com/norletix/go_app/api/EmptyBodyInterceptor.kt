package com.norletix.go_app.api

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * OkHttp interceptor to prevent server responses without Content-type to be treated as errors.
 * Successful 204 and 205 responses are turned into 200 responses, with an empty text/plain body
 * added when the original body has no known length.
 * If the original response was not successful or is not a 204/205, no manipulation is applied to the response.
 */
object EmptyBodyInterceptor : Interceptor {
    /**
     * Example: a 204 whose body length is 0 becomes 200 with that body; a 204 with unknown length
     * (-1) becomes 200 with an empty text/plain body.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.proceed(chain.request())

        return when {
            // Check if original response has empty body:
            // 204: https://developer.mozilla.org/en-US/docs/Web/HTTP/Status/204
            // 205: https://developer.mozilla.org/en-US/docs/Web/HTTP/Status/205
            original.isSuccessful && (original.code == 204 || original.code == 205) -> {
                // Check if original response declares a known body length.
                val hasMediaType = (original.body?.contentLength() ?: -1L) >= 0L

                return if (hasMediaType) {
                    // Properly declared body data, only the status code is changed
                    original.newBuilder().code(HttpURLConnection.HTTP_OK).build()
                } else {
                    // Add an empty text/plain body
                    val newBody = "".toResponseBody("text/plain".toMediaType())
                    original.newBuilder()
                        .code(HttpURLConnection.HTTP_OK)
                        .body(newBody)
                        .build()
                }

            }
            else -> original
        }
    }
}

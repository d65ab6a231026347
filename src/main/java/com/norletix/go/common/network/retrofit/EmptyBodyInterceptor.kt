/*
 * Turns successful 204 and 205 responses into 200 so later stages see an ordinary success. A body
 * with a known length is kept and only the code changes; otherwise the body is closed and replaced
 * with an empty text/plain one.
 */
package com.norletix.go.common.network.retrofit

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody

object EmptyBodyInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        if (response.isSuccessful) {
            when (response.code) {
                204, 205 -> {
                    // A missing body counts as length -1 and takes the replacement branch.
                    if ((response.body?.contentLength() ?: -1L) >= 0L)  {
                        response = response.newBuilder().code(200).build()
                    } else {
                        response.body?.close()
                        val body = ResponseBody.create("text/plain".toMediaTypeOrNull(), "")
                        response = response.newBuilder().code(200).body(body).build()
                    }
                }
            }

        }

        return response

    }
}

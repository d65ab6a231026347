package com.norletix.go.common.network.retrofit

import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            var response = chain.proceed(chain.request())

            // A 401 still reaches the caller, with an empty body if it had none, after the
            // session-expired event fires.
            if (response.code == 401) {
                response = response.newBuilder()
                    .code(response.code)
                    .body(response.body ?: "".toResponseBody())
                    .build()

                // A 401 fires a SessionExpiredEvent so that the app can handle it.
                fireSessionExpiredEvent()
            }

            response
        } catch (e: UnknownHostException) {
            chain.logAndContinueWithCode(e, 503)
        } catch (e: IOException) {
            chain.logAndContinueWithCode(e, 408)
        }
    }

}

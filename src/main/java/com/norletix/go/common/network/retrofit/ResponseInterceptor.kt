package com.norletix.go.common.network.retrofit

import com.norletix.go.common.global.constants.NorletixConstants
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            var response = chain.proceed(chain.request())

            // A NorletixConstants.UNAUTHORIZED response still reaches the caller, with an empty
            // body if it had none, after the session-expired event fires.
            if (response.code == NorletixConstants.UNAUTHORIZED) {
                response = response.newBuilder()
                    .code(response.code)
                    .body(response.body ?: "".toResponseBody())
                    .build()

                // A NorletixConstants.UNAUTHORIZED response fires a SessionExpiredEvent so that the app can handle it.
                fireSessionExpiredEvent()
            }

            response
        } catch (e: UnknownHostException) {
            chain.logAndContinueWithCode(e, NorletixConstants.SERVICE_UNAVAILABLE)
        } catch (e: IOException) {
            chain.logAndContinueWithCode(e, NorletixConstants.REQUEST_TIMEOUT)
        }
    }

}

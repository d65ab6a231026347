package com.norletix.go_app.api

import com.norletix.go_app.core.data.network.fireSessionTimeoutEvent
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go.common.session.services.SessionService
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * Provides Bearer token for Request Authorization
 */
fun bearerTokenProvidingInterceptor(sessionService: SessionService): Interceptor {
    return object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The token is read on every request, so a changed sessionService token applies to the
            // next call without rebuilding the client.
            val accessToken = sessionService.accessToken
            val newRequest = chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer $accessToken")
                .build()

            return chain.proceed(newRequest)
        }
    }
}

/**
 * Intercepts a response if the authentication failed (HTTP status code 401).
 */
fun bearerTokenUnauthorizedInterceptor(): Interceptor {
    return object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Prepared before the call so the catch branches can return a response for the
            // original request when the network gives none.
            val builder = Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)

            return try {
                val response = chain.proceed(chain.request())
                when (response.code) {
                    // A NorletixConstants.UNAUTHORIZED response still reaches the caller, with an
                    // empty body if it had none; the session timeout event fires after the
                    // response is built.
                    NorletixConstants.UNAUTHORIZED -> response
                        .newBuilder()
                        .code(response.code)
                        .body(response.body ?: "".toResponseBody())
                        .build()
                        .also { fireSessionTimeoutEvent() }

                    else -> response
                }
            } catch (e: UnknownHostException) {
                Timber.e(e)

                // UnknownHostException is a subclass of IOException, so it must be caught first or
                // it would be reported as 999.
                builder.code(NorletixConstants.SERVICE_UNAVAILABLE)
                    .message(e.message ?: "")
                    .body("{$e}".toResponseBody()).build()

            } catch (e: IOException) {
                // Every other IOException also becomes a response, so this interceptor itself
                // never throws IOException.
                Timber.e(e)

                //Use custom response code as "999" (OkHttp throws IOException when the call is canceled/dispatcher shutdown etc)
                builder.code(999).message(e.message ?: "").body("{$e}".toResponseBody()).build()
            }
        }
    }
}

/*
 * Times each call for analytics once the response arrives, guarded by a feature flag that is read
 * per call.
 */
package com.norletix.go.common.network.retrofit

import android.content.Context
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MetricsInterceptor(val context: Context, val analyticsService: AnalyticsService) : Interceptor {

    companion object {
        /**
         * 1024 * 1024 = 1,048,576 bytes; peekBody copies at most this much without consuming the
         * real body, so a larger body reports this cap as its size.
         */
        const val MAX_PEEK_SIZE = 1024 * 1024L
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .build()

        val response = chain.proceed(request)

        // Session and flags are built fresh for every response, so the check follows the current
        // account.
        val sessionService = SessionService(context)
        val featureFlags = FeatureFlags(FlagProvider.defaultInstance(context, sessionService.account))

        if (featureFlags.capturePerformanceMetrics.enabled) {
            analyticsService.logExecutionMetrics(
                "${chain.request().method} ${chain.request().url.encodedPath}",
                response.sentRequestAtMillis,
                response.receivedResponseAtMillis,
                response.peekBody(MAX_PEEK_SIZE).contentLength()
            )
        }

        return response

    }
}

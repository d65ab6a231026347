/*
 * Builds the app's three OkHttp clients, each with 60-second connect and read timeouts. The
 * Norletix client adds host and header rewriting, token refresh and empty-body handling; the basic
 * client skips rewriting and auth; the Filestack client adds only logging and metrics. Application
 * interceptors run in the order added, so RequestInterceptor's headers are visible to every later
 * interceptor. ResponseInterceptor, added last, is the innermost one, so it turns network
 * IOExceptions into synthetic responses before the outer interceptors see the result.
 */
package com.norletix.go.common.network.retrofit

import android.content.Context
import app.auth.NorletixNetworkManager as NetworkManager
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.network.NetworkLibrary
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.fullstory.FS
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientHelper {

    /**
     * Derives from baseHttpClient with newBuilder, so it shares that client's connection pool and
     * dispatcher; the default argument creates a fresh client on every call.
     */
    fun buildBasicHttpClient(context: Context, analyticsService: AnalyticsService, baseHttpClient: OkHttpClient = OkHttpClient()): OkHttpClient {
        return DatadogService.addDatadogInterceptors(baseHttpClient.newBuilder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(EmptyBodyInterceptor)
            .addInterceptor(loggingInterceptor())
            .addInterceptor(MetricsInterceptor(context, analyticsService)))
            .addInterceptor(ResponseInterceptor()).build()
    }

    fun buildNorletixHttpClient(applicationContext: Context,
                               sessionService: SessionService,
                               getAppLanguage: GetAppLanguage,
                               analyticsService: AnalyticsService,
                               mobileDevice: MobileDevice): OkHttpClient {
        val newBuilder = OkHttpClient.Builder()
        FS.okhttp_addInterceptors(newBuilder)
        val okHttpClient = DatadogService.addDatadogInterceptors(newBuilder
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .authenticator(TokenRefreshAuthenticator())
            .addInterceptor(RequestInterceptor(applicationContext, sessionService, mobileDevice, getAppLanguage, networkManager = NetworkManager()))
            .addInterceptor(EmptyBodyInterceptor)
            .addInterceptor(loggingInterceptor()))
            .addInterceptor(MetricsInterceptor(applicationContext, analyticsService))
            .addInterceptor(NetworkLibrary.flakerInterceptor)
        // Network interceptors run after all application interceptors and see the request as sent
        // over the connection; this one is added only when configured.
        NetworkLibrary.flipperNetworkInterceptor?.let { okHttpClient.addNetworkInterceptor(it) }
        return okHttpClient.addInterceptor(ResponseInterceptor()).build()
    }

    /**
     * No RequestInterceptor here, so host and headers stay as the caller set them.
     */
    fun buildFileStackHttpClient(applicationContext: Context, analyticsService: AnalyticsService): OkHttpClient {

        val newBuilder = OkHttpClient.Builder()
        FS.okhttp_addInterceptors(newBuilder)

        val okHttpClient = DatadogService.addDatadogInterceptors(newBuilder
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor()))
            .addInterceptor(MetricsInterceptor(applicationContext, analyticsService))
        .addInterceptor(NetworkLibrary.flakerInterceptor)
        NetworkLibrary.flipperNetworkInterceptor?.let { okHttpClient.addNetworkInterceptor(it) }
        return okHttpClient.addInterceptor(ResponseInterceptor()).build()
    }
}

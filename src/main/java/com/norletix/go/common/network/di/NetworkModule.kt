/*
 * Builds the OkHttp clients and Retrofit instances by passing inputs to HttpClientHelper and
 * RetrofitHelper. The main client carries device details along with the session, language and
 * analytics services. The main Retrofit variants take that client and the session service's
 * default base URL. They differ only in a nullable flag, or in an added version header and "/api/"
 * path. Google login, Filestack and dev-bot builders take only the context and analytics service,
 * or, for the Filestack Retrofit, a client.
 */
package com.norletix.go.common.network.di

import android.content.Context
import android.os.Build
import androidx.core.app.LocaleManagerCompat
import com.norletix.go.common.featureflag.FeatureFlagLibrary
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.network.retrofit.HttpClientHelper
import com.norletix.go.common.network.retrofit.RetrofitHelper
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import settings.AuthSettingsStore

@OptIn(ExperimentalStdlibApi::class)
object NetworkModule {

    const val NORLETIX_RETROFIT = "norletix_retrofit_network_module"
    const val NORLETIX_NULLABLE_RETROFIT = "norletix_nullable_retrofit_network_module"
    const val NORLETIX_HTTP_CLIENT = "norletix_http_client_network_module"

    const val FILESTACK_RETROFIT = "file_stack_retrofit_network_module"
    const val FILESTACK_HTTP_CLIENT = "file_stack_http_client_network_module"

    const val GOOGLE_LOGIN_RETROFIT = "google_login_retrofit_network_module"
    const val GOOGLE_HTTP_CLIENT = "google_login_client_network_module"

    const val DEVBOT_RETROFIT = "dev_bot_norletix_network_module"

    const val NORLETIX_SDK_RETROFIT = "norletix_sdk_retrofit"


    /**
     * Each call builds a new client and a new AuthSettingsStore for the install id. The app
     * version, version code and virtual flag are read from FeatureFlagLibrary at that moment. The
     * device language is the language code of the first system locale, or an empty string when no
     * locale is returned.
     */
    fun provideBearerTokenHttpClient(
        applicationContext: Context,
        sessionService: SessionService,
        getAppLanguage: GetAppLanguage,
        analyticsService: AnalyticsService
    ): OkHttpClient {
        return HttpClientHelper.buildNorletixHttpClient(
            applicationContext = applicationContext,
            sessionService = sessionService,
            getAppLanguage = getAppLanguage,
            analyticsService = analyticsService,
            mobileDevice = MobileDevice(
                goAppVersion = FeatureFlagLibrary.goAppVersion,
                goAppVersionCode = FeatureFlagLibrary.goAppVersionCode.toString(),
                isVirtual = FeatureFlagLibrary.isVirtual,
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                osVersion = Build.VERSION.SDK_INT.toString(),
                platform = "Android",
                installId = AuthSettingsStore().installId,
                currentDeviceLanguage = LocaleManagerCompat.getSystemLocales(applicationContext)[0]?.language.orEmpty()
            )
        )
    }

    /**
     * The default base URL is read once, when this is called, and passed as a fixed value to the
     * helper.
     */
    fun provideNorletixRetrofit(
        httpClient: OkHttpClient,
        sessionService: SessionService
    ) = RetrofitHelper.buildNorletixRetrofit(
        baseUrl = sessionService.getDefaultBaseUrl(),
        client = httpClient
    )

    /**
     * The client is derived with newBuilder, so the shared client passed in never gets the version
     * header. Requests go to the default base URL followed by "/api/".
     */
    fun provideNorletixSDKRetrofit(
        httpClient: OkHttpClient,
        sessionService: SessionService
    ): Retrofit {
        return RetrofitHelper.buildNorletixRetrofit(
            baseUrl = "${sessionService.getDefaultBaseUrl()}/api/",
            client = httpClient.newBuilder()
                .addInterceptor(object : Interceptor {
                    // Copies each outgoing request and adds a fixed API-version header before
                    // proceeding. addHeader appends rather than replaces, so an existing header of
                    // that name stays alongside.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(
                            chain.request().newBuilder()
                                .addHeader("X-Api-Version", "2024-06-30")
                                .build()
                        )
                    }

                }).build()
        )
    }

    /**
     * Same client and base URL as provideNorletixRetrofit. Only ignoreNulls differs.
     */
    fun provideNorletixRetrofitIgnoreNull(
        httpClient: OkHttpClient,
        sessionService: SessionService
    ) = RetrofitHelper.buildNorletixRetrofit(
        baseUrl = sessionService.getDefaultBaseUrl(),
        client = httpClient,
        nullable = true
    )

    // Google Login
    fun provideGoogleLoginRetrofit(
        applicationContext: Context,
        analyticsService: AnalyticsService
    ): Retrofit {
        // Receives no OkHttpClient, session or language service, only the context and analytics
        // service.
        return RetrofitHelper.buildGoogleLoginRetrofit(applicationContext, analyticsService)
    }

    fun provideGoogleLoginHttpClient(
        applicationContext: Context,
        analyticsService: AnalyticsService
    ): OkHttpClient {
        // A basic client from context and analytics alone, without the device details or session
        // used by the main client.
        return HttpClientHelper.buildBasicHttpClient(applicationContext, analyticsService)
    }

    // File Stack
    fun provideNorletixRetrofitForFileStack(
        httpClient: OkHttpClient
    ) = RetrofitHelper.buildFilestackRetrofit(httpClient)

    fun provideFileStackHttpClient(
        applicationContext: Context,
        analyticsService: AnalyticsService
    ): OkHttpClient {
        // Filestack's client gets the same two inputs as the Google login one but comes from its
        // own helper method.
        return HttpClientHelper.buildFileStackHttpClient(applicationContext, analyticsService)
    }

    /**
     * Like Google login, the dev-bot Retrofit is built from the context and analytics service
     * without a client being passed in.
     */
    fun provideDevBotRetrofit(
        applicationContext: Context,
        analyticsService: AnalyticsService
    ) = RetrofitHelper.buildDevBotRetrofit(applicationContext, analyticsService)
}

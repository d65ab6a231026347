/*
 * Builds Retrofit instances with Gson converters from GsonHelper. The DevBot and Google login
 * builders each create their own basic OkHttp client per call, and Filestack uses the client
 * passed in. buildNorletixRetrofit lets callers pick the nullable Gson and extra type adapters.
 */
package com.norletix.go.common.network.retrofit

import android.content.Context
import com.norletix.go.common.global.serialization.GsonHelper
import com.norletix.go.common.network.retrofit.RetrofitConstants.DEVBOT_URL
import com.norletix.go.common.network.retrofit.RetrofitConstants.FILESTACK_URL
import com.norletix.go.common.network.retrofit.RetrofitConstants.GOOGLE_LOGIN_URL
import com.norletix.go.common.session.tracker.AnalyticsService
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    /**
     * Each call builds a new client from a fresh OkHttpClient, so these instances share no
     * connection pool.
     */
    fun buildDevBotRetrofit(context: Context, analyticsService: AnalyticsService) = buildBasicRetrofit(DEVBOT_URL, HttpClientHelper.buildBasicHttpClient(context, analyticsService))

    fun buildGoogleLoginRetrofit(context: Context, analyticsService: AnalyticsService) = buildBasicRetrofit(GOOGLE_LOGIN_URL, HttpClientHelper.buildBasicHttpClient(context, analyticsService))

    fun buildFilestackRetrofit(client: OkHttpClient) = buildBasicRetrofit(FILESTACK_URL, client)

    /**
     * Always uses the non-nullable Norletix Gson with no extra type adapters.
     */
    fun buildBasicRetrofit(baseUrl: String, client: OkHttpClient) = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.buildForNorletix()))
            .build()

    /**
     * nullable selects buildForNorletixNullable, else buildForNorletix; typeAdapters, empty by
     * default, pairs a Type with its adapter and goes to whichever one is chosen.
     */
    fun buildNorletixRetrofit(baseUrl: String, client: OkHttpClient, nullable: Boolean = false, typeAdapters: Set<Pair<Type, Any>> = emptySet()) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(
            when {
                nullable -> GsonHelper.buildForNorletixNullable(typeAdapters)
                else -> GsonHelper.buildForNorletix(typeAdapters)
            }
        )).build()

}

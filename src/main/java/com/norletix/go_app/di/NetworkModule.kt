/*
 * Builds the HTTP stack as two singleton OkHttpClients, told apart by @Named, and four unscoped
 * Retrofit instances built on them. Both authenticated Retrofits use the bearer-token client and
 * differ only in their JSON converter. The upload Retrofit uses a leaner client that has no
 * session interceptors, and the basic one builds its own client. Because the Retrofit providers
 * are unscoped, each injection builds a new Retrofit but reuses the cached client.
 */
package com.norletix.go_app.di

import android.content.Context
import com.norletix.go_app.api.bearerTokenProvidingInterceptor
import com.norletix.go_app.api.bearerTokenUnauthorizedInterceptor
import com.norletix.go_app.api.EmptyBodyInterceptor
import com.norletix.go_app.flipper.FlipperInitializer
import com.norletix.go_app.repositories.accountTokenProvidingInterceptor
import com.norletix.go_app.repositories.headersInterceptor
import com.norletix.go_app.repositories.loggingInterceptor
import com.norletix.go_app.repositories.retrofitGson
import com.norletix.go_app.repositories.underscoreGsonConvertFactory
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.session.services.SessionService
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module to provide network handling classes
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Named("bearer_token_http_client")
    @Singleton
    fun provideBearerTokenHttpClient(
        @ApplicationContext applicationContext: Context,
        sessionService: SessionService,
    ): OkHttpClient {
        // This pretty-printing Gson is handed only to loggingInterceptor and is separate from the
        // converters the Retrofit instances use.
        val gson = GsonBuilder().setPrettyPrinting().create()
        // with(DatadogService) makes DatadogService the receiver, so its addDatadogInterceptors
        // extension can be called on the builder chain.
        val builder = with(DatadogService) {
            // OkHttp runs application interceptors in the order they are added for requests and in
            // reverse for responses. Logging therefore sees a request after the header, token and
            // empty-body interceptors have run, and bearerTokenUnauthorizedInterceptor sees each
            // response before logging does.
            OkHttpClient.Builder().apply { InstrumentInjector.okhttp_addNetworkInterceptor(this) }
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(headersInterceptor(applicationContext, sessionService))
                .addInterceptor(bearerTokenProvidingInterceptor(sessionService))
                .addInterceptor(accountTokenProvidingInterceptor(sessionService))
                .addInterceptor(EmptyBodyInterceptor)
                .addInterceptor(loggingInterceptor(gson))
                .addInterceptor(bearerTokenUnauthorizedInterceptor())
                .addDatadogInterceptors()
        }
        // getInterceptor may return null, and then nothing is added. When it returns one, it is
        // registered as a network interceptor, so it sees requests as they go on the wire.
        FlipperInitializer.getInterceptor(applicationContext)?.apply {
            builder.addNetworkInterceptor(this)
        }

        return builder.build()
    }

    /**
     * Http client making requests to upload files to FileStack
     */
    @Provides
    @Named("file_stack_http_client")
    @Singleton
    fun provideFileStackHttpClient(@ApplicationContext applicationContext: Context): OkHttpClient {
        // The chain matches the bearer-token client but has no header, token or empty-body
        // interceptors, so no session credentials are added to upload requests.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val builder = with(DatadogService) {
            OkHttpClient.Builder().apply {
                InstrumentInjector.okhttp_addNetworkInterceptor(this)
            }
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor(gson))
                .addDatadogInterceptors()
        }
        FlipperInitializer.getInterceptor(applicationContext)?.apply {
            builder.addNetworkInterceptor(this)
        }
        return builder.build()
    }

    @Provides
    @Named("authenticated")
    fun provideNorletixRetrofit(
        @Named("bearer_token_http_client") httpClient: OkHttpClient,
        sessionService: SessionService,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(sessionService.baseApiUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(retrofitGson()))
        .build()

    @Provides
    @Named("authenticated_ignore_null")
    fun provideNorletixRetrofitIgnoreNull(
        @Named("bearer_token_http_client") httpClient: OkHttpClient,
        sessionService: SessionService,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(sessionService.baseApiUrl)
        .client(httpClient)
        .addConverterFactory(underscoreGsonConvertFactory)
        .build()

    @Provides
    @Named("dev_bot_norletix")
    fun provideBasicRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("https://devbot.example/")
        .client(
            OkHttpClient.Builder().apply {
                InstrumentInjector.okhttp_addNetworkInterceptor(this)
            }.build(),
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Named("file_stack_retrofit")
    fun provideNorletixRetrofitForFileStack(
        @Named("file_stack_http_client") httpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://www.filestackapi.com")
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}

/*
 * Builds the Retrofit instances and OkHttp clients that the app uses for its own API and for
 * Filestack, along with the Gson setups they decode with. A request on the app client passes
 * through headersInterceptor, then the caller's interceptors (the bearer and account token ones
 * for the app API), then EmptyBodyInterceptor, logging and unauthorizedInterceptor, with
 * DatadogService adding its interceptors to the builder last. The Gson variants differ in null
 * handling and in whether Asset and AssetDto deserializers are registered. The only state shared
 * across requests is the SessionService behind the token and header interceptors.
 */
package com.norletix.go_app.repositories

import android.content.Context
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.api.bearerTokenProvidingInterceptor
import com.norletix.go_app.api.EmptyBodyInterceptor
import com.norletix.go_app.core.data.network.fireSessionTimeoutEvent
import com.norletix.go_app.features.selectors.assets.AssetDto
import com.norletix.go_app.features.selectors.assets.AssetDtoDeserializer
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.asset.AssetDeserializer
import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.extensions.currentMobileDevice
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.session.services.SessionService
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.FieldNamingPolicy
import com.norletix.go.common.global.serialization.AnnotationExclusionStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * [GsonConverterFactory] which uses [FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES] and
 * [AnnotationExclusionStrategy] for serialization.
 */
val underscoreGsonConvertFactory: GsonConverterFactory = GsonConverterFactory.create(
    GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .addSerializationExclusionStrategy(AnnotationExclusionStrategy())
        .setLenient()
        .create(),
)

/**
 * A new Gson from retrofitGson is built on each call, so responses decode Asset and AssetDto
 * through their deserializers and requests write nulls explicitly.
 */
fun makeRetrofit(context: Context, baseUrl: String, vararg interceptors: Interceptor): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(makeHttpClient(context = context, interceptors = interceptors))
        .addConverterFactory(GsonConverterFactory.create(retrofitGson()))
        .build()
}

/**
 * The base URL is read from the session once, here, so a later change to it takes effect only in
 * Retrofit instances built afterwards.
 */
fun makeNorletixRetrofit(context: Context, sessionService: SessionService = SessionService(context)): Retrofit {
    return makeRetrofit(
        context,
        sessionService.getBaseApiUrl(),
        bearerTokenProvidingInterceptor(sessionService),
        accountTokenProvidingInterceptor(sessionService),
    )
}

/**
 * Same client as makeNorletixRetrofit, but this Gson does not serialize nulls, so null fields are
 * left out of request bodies. It also has no Asset or AssetDto deserializers.
 */
fun makeNorletixRetrofitIgnoreNull(context: Context, sessionService: SessionService = SessionService(context)): Retrofit {
    // It is assembled by hand because makeRetrofit always installs retrofitGson, and this client
    // needs the underscore factory instead.
    return Retrofit.Builder()
        .baseUrl(sessionService.getBaseApiUrl())
        .client(
            makeHttpClient(
                context = context,
                interceptors = arrayOf(
                    bearerTokenProvidingInterceptor(sessionService),
                    accountTokenProvidingInterceptor(sessionService),
                ),
            ),
        )
        .addConverterFactory(underscoreGsonConvertFactory)
        .build()
}

/**
 * It gets none of the app headers, token, empty-body or unauthorized interceptors, and its default
 * Gson keeps Kotlin property names as JSON keys rather than snake case.
 */
fun makeFileStackRetrofit(context: Context): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://www.filestackapi.com")
        .client(makeFileStackHttpClient(context, arrayOf()))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}

/**
 * Application interceptors run in the order they are added, so the logger sees the app and token
 * headers on the request, and unauthorizedInterceptor, being innermost, handles the response
 * before logging does on the way back.
 */
private fun makeHttpClient(baseHttpClient: OkHttpClient = OkHttpClient(), context: Context, interceptors: Array<out Interceptor>): OkHttpClient {
    return DatadogService.addDatadogInterceptors(
        baseHttpClient.newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(headersInterceptor(context))
            .apply { this.interceptors().addAll(interceptors) }
            .addInterceptor(EmptyBodyInterceptor)
            .addInterceptor(loggingInterceptor(GsonBuilder().setPrettyPrinting().create()))
            .addInterceptor(unauthorizedInterceptor()),
    ).build()
}

/**
 * The FullStory network interceptor is registered on the fresh builder before any timeouts or
 * interceptors are set; the only caller passes an empty interceptor array.
 */
private fun makeFileStackHttpClient(context: Context, interceptors: Array<out Interceptor>): OkHttpClient {
    return DatadogService.addDatadogInterceptors(
        OkHttpClient.Builder().apply {
            InstrumentInjector.okhttp_addNetworkInterceptor(this)
        }
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .apply { this.interceptors().addAll(interceptors) }
            .addInterceptor(loggingInterceptor(GsonBuilder().setPrettyPrinting().create())),
    ).build()
}

/**
 * With this naming policy a property such as accountId maps to account_id, and serializeNulls
 * writes a null property as "account_id": null instead of dropping it.
 */
fun retrofitGson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .addSerializationExclusionStrategy(AnnotationExclusionStrategy())
    .registerTypeAdapter(Asset::class.java, AssetDeserializer())
    .registerTypeAdapter(AssetDto::class.java, AssetDtoDeserializer())
    .setLenient()
    .serializeNulls()
    .create()

/**
 * It has the same naming and null handling as retrofitGson but neither the exclusion strategy nor
 * the Asset and AssetDto adapters.
 */
fun gson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient().serializeNulls().create()

/**
 * The token is fetched inside the lambda, so each request carries whatever token the session holds
 * at that moment.
 */
fun accountTokenProvidingInterceptor(sessionService: SessionService): Interceptor {
    return Interceptor { chain ->
        val currentToken = sessionService.getAccountToken()

        chain.proceed(
            chain.request().newBuilder().apply {
                // With no account token the request goes out without the header rather than with
                // an empty value.
                if (currentToken != null) {
                    addHeader("Account-Token", currentToken)
                }
            }.build(),
        )
    }
}

/**
 * The level and the redactions are fixed when the interceptor is created. Outside development
 * mode, bodies are not logged, and Authorization, Cookie and Account-Token values are redacted.
 */
fun loggingInterceptor(gson: Gson): HttpLoggingInterceptor {
    return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.tag("OkHttp").d(message)
        }
    }).apply {
        level = if (AlviVioApplication.isDevelopmentMode) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS
        if (AlviVioApplication.isDevelopmentMode.not()) {
            redactHeader("Authorization")
            redactHeader("Cookie")
            redactHeader("Account-Token")
        }
    }
}

/**
 * The device details are captured once, when the interceptor is created, while the push token is
 * read again on every request; addHeader appends, so a request that already sets Accept or
 * Content-Type ends up with two values.
 */
fun headersInterceptor(
    context: Context,
    sessionService: SessionService = SessionService(context),
    mobileDevice: MobileDevice = MobileDevice.currentMobileDevice(context),
): Interceptor = Interceptor { chain ->
    chain.proceed(
        chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Language", "en")
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Client-Name", "go")
            .addHeader("X-Client-Version", mobileDevice.goAppVersion.orEmpty())
            .addHeader("X-Client-Platform", "Android")
            .addHeader("X-Client-Device-Id", mobileDevice.uuid.orEmpty())
            .addHeader("X-Client-Device-Info-Is-Virtual", mobileDevice.isVirtual.toString().orEmpty())
            .addHeader("X-Client-Device-Info-Manufacturer", mobileDevice.manufacturer.orEmpty())
            .addHeader("X-Client-Device-Info-Model", mobileDevice.model.orEmpty())
            .addHeader("X-Client-Device-Info-Os-Version", mobileDevice.osVersion.orEmpty())
            .addHeader("X-Client-Device-Info-Serial", mobileDevice.serial.orEmpty())
            .addHeader("X-Client-Device-Info-Go-App-Version", mobileDevice.goAppVersion.orEmpty())
            .addHeader("X-Client-Device-Info-Go-App-Version-Code", mobileDevice.goAppVersionCode.orEmpty())
            .addHeader("X-Client-Device-Info-Push-Notification-Token", sessionService.getPushNotificationToken().orEmpty())
            .addHeader("X-Client-Device-Info-Platform", "Android")
            .build(),
    )
}

/**
 * A NorletixConstants.UNAUTHORIZED response still returns to the caller; it also fires the
 * session-timeout event.
 */
fun unauthorizedInterceptor() = Interceptor { chain ->
    val request = chain.request().newBuilder().build()
    val response = chain.proceed(request)
    // Any other code passes through untouched, body unread.
    if (response.code == NorletixConstants.UNAUTHORIZED) {
        val body = response.body
        // Reading the body consumes it, so the response gets a fresh copy
        val bodyString = body?.string()
        // When the response has no body, the rebuilt response gets an empty byte array with a null
        // content type.
        response.newBuilder()
            .body(
                ResponseBody.create(
                    body?.contentType(),
                    (bodyString?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)),
                ),
            )
            .build()
            .also {
                // This fires once per NorletixConstants.UNAUTHORIZED response, before the response goes back up the chain.
                fireSessionTimeoutEvent()
            }
    } else {
        response
    }
}

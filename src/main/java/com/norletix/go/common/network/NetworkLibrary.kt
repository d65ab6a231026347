/*
 * Holds process-wide network settings that init sets once: the app context, the build type, a
 * pretty-print flag for JSON logs and the interceptors passed in. The lateinit fields throw until
 * assigned, so init must run before isRelease, context or flakerInterceptor are read.
 */
package com.norletix.go.common.network

import android.annotation.SuppressLint
import android.content.Context
import okhttp3.Interceptor

/**
 * Silences the lint warning about holding a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
object NetworkLibrary {
    private lateinit var buildType: String
    lateinit var context: Context
    // Flipper
    var flipperNetworkInterceptor: Interceptor? = null
    // Flaker
    lateinit var flakerInterceptor: Interceptor

    // Util - logging
    var PRETTY_PRINT_JSON_LOGS: Boolean = false

    /**
     * True only when the build type is exactly "release"; the match is case-sensitive, so
     * "Release" counts as not release.
     */
    val isRelease: Boolean
        get() = buildType == "release"

    fun init(
        context: Context,
        buildType: String,
        prettyPrintJsonLogs: Boolean,
        flipperNetworkInterceptor: Interceptor? = null,
        flakerInterceptor: Interceptor
    ) {
        this.context = context
        this.buildType = buildType
        this.PRETTY_PRINT_JSON_LOGS = prettyPrintJsonLogs
        NetworkLibrary.flipperNetworkInterceptor = flipperNetworkInterceptor
        NetworkLibrary.flakerInterceptor = flakerInterceptor
    }
}

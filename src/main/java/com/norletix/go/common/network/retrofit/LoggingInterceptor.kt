/*
 * Builds an HttpLoggingInterceptor that sends each log line to Timber under the OkHttp tag. When
 * pretty-printing is on, lines starting with { or [ are reparsed and emitted line by line, and a
 * parse error falls back to the raw line. Release builds log headers only, with four credential
 * headers masked; other builds log bodies.
 */
package com.norletix.go.common.network.retrofit

import okhttp3.logging.HttpLoggingInterceptor
import com.norletix.go.common.network.NetworkLibrary
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import timber.log.Timber

@Suppress("FunctionName")
fun loggingInterceptor(gson: Gson = GsonBuilder().setPrettyPrinting().create()) = HttpLoggingInterceptor {
    when {
        NetworkLibrary.PRETTY_PRINT_JSON_LOGS && (it.startsWith("{") || it.startsWith("[")) -> {
            try {
                val json = JsonParser().parse(it)
                val jsonString = gson.toJson(json)
                jsonString.lines().forEach { line ->
                    Timber.tag("OkHttp").d(line)
                }
            } catch (e: JsonSyntaxException) {
                Timber.tag("OkHttp").d(it)
            }
        }
        else -> Timber.tag("OkHttp").d(it)
    }
}.apply {
    setLevel(if (NetworkLibrary.isRelease) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.BODY)

    if (NetworkLibrary.isRelease) {
        redactHeader("Access-Token")
        redactHeader("Account-Token")
        redactHeader("Authorization")
        redactHeader("Cookie")
    }
}

/*
 * Each entry point is a no-op: getInterceptor always returns null, and the two init functions run
 * nothing.
 */
package com.norletix.go_app.flipper

import flipper.FlipperClient
import android.content.Context
import okhttp3.Interceptor

object FlipperInitializer {

    fun getInterceptor(context: Context): Interceptor? {
        return null
    }

    fun initLoader(context: Context) {
    }

    fun initFlipperPlugins(context: Context, client: FlipperClient) {
    }
}

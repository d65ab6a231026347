/*
 * Startup step that builds a ReviewConfig from the context once LaunchDarkly has started. Only the
 * construction matters, because the instance is not kept.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.testing.buildtest.ReviewConfig

internal class ReviewConfigInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)

        ReviewConfig(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(LaunchDarklyInitializer::class.java)
    }
}

/*
 * Configures the Sprig service at app startup, turning it on or off according to the sprig flag
 * returned by getFeatureFlags.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.services.SprigService

class SprigInitializer : GoInitializer {

    /**
     * androidx.startup runs LaunchDarklyInitializer before this initializer's create method reads
     * the flags.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(LaunchDarklyInitializer::class.java)

    override fun create(context: Context) {
        super.create(context)

        SprigService(context).configure(getFeatureFlags(context).sprig.enabled)
    }
}

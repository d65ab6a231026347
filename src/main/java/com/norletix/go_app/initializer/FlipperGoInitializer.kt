/*
 * Startup step that does no work, skips the shared start log and has no dependencies; no
 * initializer here lists it.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer

internal class FlipperGoInitializer : GoInitializer {

    // Intentionally does nothing.
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}

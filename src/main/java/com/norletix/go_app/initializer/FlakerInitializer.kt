/*
 * Startup step that does no work and skips even the shared start log; ModuleLibrariesInitializer
 * lists it, so it runs first.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer

internal class FlakerInitializer : GoInitializer {

    // Intentionally does nothing.
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}

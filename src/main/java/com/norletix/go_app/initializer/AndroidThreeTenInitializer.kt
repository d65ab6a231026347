/*
 * Startup step that sets up the ThreeTen backport time library from the application context before
 * anything else runs.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.jakewharton.threetenabp.AndroidThreeTen

internal class AndroidThreeTenInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)
        AndroidThreeTen.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}

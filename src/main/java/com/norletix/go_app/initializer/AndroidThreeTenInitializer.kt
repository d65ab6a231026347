package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import threeten.ThreeTenBootstrap

internal class AndroidThreeTenInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)
        // No dependencies, so androidx.startup may run this before or after any other initializer.
        ThreeTenBootstrap.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}

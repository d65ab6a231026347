/*
 * Startup step that sets up DatadogService after Koin has started. It passes the context, a fixed
 * build type, the navigation graph id, the environment and a description of the current device.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.services.DatadogService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.currentMobileDevice

internal class DataDogInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)

        DatadogService.init(
            ctx = context,
            buildType = "release",
            navigationViewId = R.id.nav_graph,
            environment = Environment.getInstance(context),
            mobileDevice = MobileDevice.currentMobileDevice(context),
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // App Startup runs KoinInitializer.create before this one, so Koin is already started
        // here.
        return listOf(KoinInitializer::class.java)
    }
}

/*
 * Startup step that starts Koin with the production build type. It depends on nothing, and the
 * DataDog, Firebase and LaunchDarkly steps list it.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import app.build.BuildType
import koinsetup.KoinStarter
import org.koin.core.error.KoinApplicationAlreadyStartedException

internal class KoinInitializer : GoInitializer {

    /**
     * Starting Koin a second time throws this exception, so create must run only once per process.
     */
    @Throws(KoinApplicationAlreadyStartedException::class)
    override fun create(context: Context) {
        super.create(context)
        KoinStarter(context).start(buildType = BuildType.PRODUCTION)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }
}

/*
 * Startup step, run after FlakerInitializer, that sets up the feature flag, session, testing and
 * network libraries. It passes fixed release settings and app version values.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.featureflag.FeatureFlagLibrary
import com.norletix.go.common.network.NetworkLibrary
import com.norletix.go.common.session.SessionLibrary
import com.norletix.go.testing.TestingLibrary
import com.norletix.go_app.flaker.FlakerHelper
import com.norletix.go_app.flipper.FlipperInitializer

internal class ModuleLibrariesInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)

        // Init all build configure modules
        val version = "6.26.1"

        FeatureFlagLibrary.init(
            context = context,
            buildType = "release",
            goAppVersion = version,
            goAppVersionCode = 2000000555,
        )

        SessionLibrary.init(context, "release")

        TestingLibrary.init("HEAD")

        // The network library gets the Flipper interceptor for this context and the Flaker failure
        // response, and logs JSON without pretty printing.
        NetworkLibrary.init(
            context = context,
            buildType = "release",
            prettyPrintJsonLogs = false,
            flipperNetworkInterceptor = FlipperInitializer.getInterceptor(context),
            flakerInterceptor = FlakerHelper.flakerFailResponse,
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // LaunchDarklyInitializer lists this step, so these libraries are set up before
        // LaunchDarkly starts.
        return listOf(
            FlakerInitializer::class.java,
        )
    }
}

/*
 * Checks, under Robolectric, that navigating the signed-in app's nav host to the feature-flag
 * action opens a screen showing both the remote tab label and the status text. The companion's
 * BeforeClass hook starts one API server process for the whole class, and AfterClass closes it.
 * Each test builds its own AppHost on the application context and ends the app process afterwards.
 * The server's url therefore exists before any test signs in.
 */
package com.norletix.go_app.features.mobile_feature_flags

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feature-flag screen, opened from the home tab's action in the signed-in app: its view model's graph binds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MobileFeatureFlagFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun homeOpensFeatureFlagsWithTheirTabs() {
        StartScreens.startSignedIn(host, server.url)

        // The cast holds only once startSignedIn has left a FragmentActivity in front. Navigating
        // by action id on this controller takes the place of tapping the home tab's action.
        val navHost = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.action_FeatureFlags)
        val remote = app.getString(R.string.common_featureflag_tab_remote)
        val status = app.getString(R.string.status_plain_text)
        // waitUntil polls until both localized strings are visible. On timeout, the assertion
        // message carries the host's description and its visible texts.
        assertTrue(host.describe() + host.texts(), host.waitUntil { remote in host.texts() && status in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}

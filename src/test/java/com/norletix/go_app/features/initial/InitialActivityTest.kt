/*
 * Checks where InitialActivity sends the user, against one API server process started for the
 * whole class. Before sign-in it must reach the login screen, and after StartScreens.startSignedIn
 * it must reach the tab screen. The @After hook ends the app process after each test, so every
 * test starts without leftover activities.
 */
package com.norletix.go_app.features.initial

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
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

/** The old startup screen routes by the session: to sign-in before it, to the tabs after it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InitialActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Starts activities and answers every wait and description used below; the hook at the end of
     * each test ends its process.
     */
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    private fun startInitial() = host.start(Intent(app, InitialActivity::class.java))

    @Test
    fun routesToSignInThenToTheTabsOnceSignedIn() {
        // The app is pointed at the test server before anything starts, so the first start has no
        // session.
        AppHost.pointAppAt(app, server.url)
        startInitial()
        // host.describe() is the failure message, so a wrong screen shows what was actually in
        // front.
        assertTrue(host.describe(), host.waitUntil { host.activity.javaClass.name == StartScreens.LOGIN_ACTIVITY })

        StartScreens.startSignedIn(host, server.url)
        // Keeps the tab activity that startSignedIn left in front, so the next wait can tell it
        // apart from one that InitialActivity opens.
        val tabs = host.activity
        startInitial()
        // Without the !== check, the old tab activity would satisfy the wait at once and the
        // routing would go untested.
        assertTrue(host.describe(), host.waitUntil { host.activity !== tabs && host.activity.javaClass.name == StartScreens.TAB_ACTIVITY })
    }

    companion object {
        private lateinit var server: ApiServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The device key store is installed before the server starts, once for the class.
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}

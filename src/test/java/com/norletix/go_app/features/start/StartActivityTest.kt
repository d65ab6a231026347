/*
 * Starts the app through AppHost against a server process shared by the class, and checks which
 * activity the launch lands on. Before each test the app is pointed at the server's URL, and after
 * each test AppHost.endProcess() runs. One test expects the login screen with exactly one
 * FirebaseCrashlyticsTree planted in Timber, and checks that a wrong password shows the error and
 * leaves the user on login. The other test signs in, then starts the app again to show that the
 * session lasts past a relaunch.
 */
package com.norletix.go_app.features.start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import com.norletix.go_app.timber_trees.FirebaseCrashlyticsTree
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

/** The app's start from the manifest's launcher, in its own application, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @Before
    fun pointAppAtServer() = AppHost.pointAppAt(app, server.url)

    @After
    fun endProcess() = AppHost.endProcess()

    /**
     * Compares the front activity's class name with the StartScreens constants.
     */
    private fun shows(activity: String) = host.activity.javaClass.name == activity

    @Test
    fun signedOutShowsSignInAndRefusesAWrongPassword() {
        host.start()
        // Waits for the username field as well, since it can render after the login activity is in
        // front.
        assertTrue(host.describe(), host.waitUntil { shows(StartScreens.LOGIN_ACTIVITY) && host.nodeWithTag(StartScreens.USERNAME_FIELD) != null })
        // The manifest's start-up provider ran TimberInitializer once for this start.
        assertEquals(1, Timber.forest().count { it is FirebaseCrashlyticsTree })

        StartScreens.signIn(host, "demo", "not-the-password")
        val error = app.getString(R.string.activity_login_invalid_credentials)
        assertTrue(host.texts().toString(), host.waitUntil { error in host.texts() })
        assertEquals(StartScreens.LOGIN_ACTIVITY, host.activity.javaClass.name)
    }

    @Test
    fun seedUserSignsInToTabsAndStaysSignedIn() {
        host.start()
        StartScreens.signIn(host, "demo", "demo-password")
        // Gets a longer 60 s wait than the other checks, since sign-in waits on server round
        // trips.
        assertTrue(host.describe(), host.waitUntil(60_000) { shows(StartScreens.TAB_ACTIVITY) })

        // Starts again within the same test without ending the process, and expects to land on the
        // tabs with no sign-in.
        host.start()
        assertTrue(host.describe(), host.waitUntil { shows(StartScreens.TAB_ACTIVITY) })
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

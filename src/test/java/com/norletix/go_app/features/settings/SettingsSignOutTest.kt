/*
 * One Robolectric test that signs out from settings against a local API server process. It opens
 * settings from the contacts listing's side menu, scrolls the settings list until the log-out row
 * is bound, and then confirms in the dialog. It checks both that the screen moved to LoginActivity
 * with its username field and that the stored session says signed out.
 */
package com.norletix.go_app.features.settings

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings -> Log out, confirmed in its dialog: the session ends and the sign-in form shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsSignOutTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    /**
     * Ends the app process after each test.
     */
    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun logOutEndsTheSessionAndShowsSignIn() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        // Fires the settings menu item directly, without opening the drawer.
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        // "Local Fleet" only appears once the settings list has loaded for the signed-in account.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is SettingsActivity && "Local Fleet" in host.texts() })
        val logOut = app.getString(R.string.log_out_plain_text)
        val list = host.activity.requireViewById<RecyclerView>(R.id.fragment_settings_rv)
        (0 until list.adapter!!.itemCount).firstOrNull { list.scrollToPosition(it); host.pump(); logOut in host.texts() }
        host.click(logOut)
        val confirm = app.getString(R.string.log_out_btn_text)
        // The confirm button's text only exists once the dialog is up.
        assertTrue(host.describe() + host.texts(), host.waitUntil { confirm in host.texts() })
        host.click(confirm)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is LoginActivity && host.nodeWithTag(StartScreens.USERNAME_FIELD) != null })
        // A fresh SessionService reads the stored session, so this checks what was persisted
        // rather than in-memory state.
        assertFalse(SessionService(app).isLoggedIn())
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

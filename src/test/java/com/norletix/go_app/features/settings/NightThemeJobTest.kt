package com.norletix.go_app.features.settings

import android.app.Application
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app in its dark theme (the night configuration the Dark appearance sets): the start, a list from the side menu and
 * Settings inflate with the night resources. (Switching live makes AppCompat recreate every started activity, which
 * Robolectric's ActivityController.recreate can't do for one in the back: it has no view root, a host gap.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "night")
class NightThemeJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun darkThemeScreensShow() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        assertTrue(host.activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val userSettings = app.getString(R.string.fragment_settings_user_settings)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is SettingsActivity && userSettings in host.texts() })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

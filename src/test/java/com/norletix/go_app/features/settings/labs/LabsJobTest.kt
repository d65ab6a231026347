/*
 * One Robolectric test, on a fixed portrait screen size, that opens the Go labs screen. It turns
 * the labs flag on locally in shared preferences before signing in, so settings lists the labs
 * row. It then opens the screen from the contacts listing's side menu and waits for LabsFragment
 * with its empty-state title.
 */
package com.norletix.go_app.features.settings.labs

import android.app.Application
import android.content.Context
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

/** Settings -> Go labs (its flag switched on locally): the labs screen opens, with no lab offered yet. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class LabsJobTest {
    /**
     * A new instance is made for each test, with its own host.
     */
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun labsOpensFromSettings() {
        // commit() writes synchronously, so the flag is stored before the app starts and reads it.
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("go_labs", true).commit()
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val labs = app.getString(R.string.fragment_settings_go_labs)
        // The row's text has to be on screen before the click can find it.
        assertTrue(host.describe() + host.texts(), host.waitUntil { labs in host.texts() }); host.click(labs)
        val empty = app.getString(R.string.fragment_settings_go_labs_empty_state_title)
        // The empty-state title shows that no lab is offered.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "LabsFragment" in host.describe() && empty in host.texts() })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

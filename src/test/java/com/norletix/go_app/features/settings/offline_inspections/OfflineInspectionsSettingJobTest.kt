/*
 * One Robolectric test of the offline inspections setting, signing in as a user with more than one
 * account. It signs in through the form, picks "Second Fleet Owner" and waits for the tab
 * activity. It then opens settings from the contacts listing's side menu and scrolls until the
 * offline inspections row and the off value both show. Last, it opens the row's screen and checks
 * its title and switch label.
 */
package com.norletix.go_app.features.settings.offline_inspections

import android.app.Application
import androidx.core.view.allViews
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

/** Second Fleet has offline inspections: Settings shows the row (off) and opens its screen with the switch that turns them on. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class OfflineInspectionsSettingJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Wraps waitUntil, putting a label ahead of the host's description and texts in the failure
     * message so a failure shows which step stalled.
     */
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    @Test
    fun offlineInspectionsSettingOpens() {
        // The app is pointed at the local server and started without a session, so the sign-in
        // form shows.
        AppHost.pointAppAt(app, server.url); host.start()
        StartScreens.signIn(host, "morgan", "morgan-password")
        // The account picker appears only after sign-in; the chosen account is the one with
        // offline inspections.
        waitFor("accounts ") { "Second Fleet Owner" in host.texts() }; host.click("Second Fleet Owner")
        // Compares class names as strings, against the name StartScreens gives for the tab
        // activity.
        waitFor("tabs ") { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val row = app.getString(R.string.fragment_settings_offline_inspections)
        waitFor("settings ") { // the row lies below the first screen: scroll the list down to it
            // Each poll scrolls every RecyclerView in the window down by 60 px, so repeated polls
            // walk the list down until the row is bound.
            host.activity.window.decorView.allViews.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, 60) }
            row in host.texts() && app.getString(R.string.fragment_settings_off) in host.texts() }; host.click(row)
        // The switch label is matched by prefix only.
        waitFor("screen ") { "OfflineInspectionsSettingsFragment" in host.describe() && app.getString(R.string.offline_inspections_title) in host.texts() && host.texts().any { it.startsWith("Enable Offline Inspections") } }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

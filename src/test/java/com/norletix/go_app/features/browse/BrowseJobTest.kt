/*
 * Opens the Browse tab and taps each of its six rows in turn, checking that every row leaves
 * Browse for another navigation destination and that Back returns to it. The h1200dp qualifier
 * gives a screen tall enough for all rows to be visible without scrolling. The round trip repeats
 * for each row, so every iteration starts from the Browse destination with every row present.
 */
package com.norletix.go_app.features.browse

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Browse tab lists the screens the account may open, and each of its rows opens its screen (Back returns to Browse). */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "h1200dp") // a tall screen: every section shows
class BrowseJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Asserts on the result of host.waitUntil, prefixing the failure message with what to name the
     * step that failed.
     */
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    @Test
    fun eachRowOpensItsScreen() {
        // Location is granted up front, as if the user had allowed it earlier.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        StartScreens.startSignedIn(host, server.url)
        // Setting selectedItemId switches the bottom navigation to Browse, as a tap would.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        // The labels come from string resources, so the test follows the app's own wording.
        val rows = listOf(R.string.fragment_browse_vehicles, R.string.fragment_browse_issues, R.string.fragment_browse_service_reminders,
            R.string.fragment_browse_work_orders, R.string.fragment_browse_contacts, R.string.fragment_browse_shop_directory).map(app::getString)
        for (row in rows) {
            // Before each click, Browse must be the destination and all six labels must be shown.
            // This also proves that the previous Back returned there.
            waitFor("browse ") { "destination BrowseFragment" in host.describe() && host.texts().containsAll(rows) }; host.click(row)
            // Any destination other than BrowseFragment counts as the row's screen.
            waitFor("$row ") { host.describe().let { "destination " in it && "destination BrowseFragment" !in it } }
            (host.activity as FragmentActivity).onBackPressedDispatcher.onBackPressed(); host.pump()
        }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

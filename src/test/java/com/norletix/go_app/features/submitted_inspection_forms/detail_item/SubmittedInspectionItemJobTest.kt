/*
 * End-to-end job test: a local API server process is seeded under a second account token with a
 * vehicle and a submitted inspection whose item 1 failed. The test then points the app at the
 * server, signs in, picks the second account and switches to the Browse tab. From there it opens
 * the inspections list and the inspection's row, waits for the detail fragment to show the item
 * and its result, then taps it and waits for the item fragment. The server runs once per class,
 * and each test ends the app process afterwards.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse inspections (Second Fleet has offline inspections): a completed inspection opens its detail, and its item opens the item's own page with its result. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class SubmittedInspectionItemJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * On timeout, the assertion message carries the current screen description and its texts.
     */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Clicks only after the label is visible, so a slow screen fails with a message instead of a
     * missed click.
     */
    private fun tap(label: String) = waitFor(label) { label in host.texts() }.also { host.click(label) }

    @Test fun completedInspectionItemOpens() {
        val second = "second-account-token"
        // Takes the first numeric `"id"` in the response as the new vehicle's id; `!!` fails the
        // test if none is found.
        val vehicle = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 61"}}""", "morgan", accountToken = second))!!.groupValues[1]
        server.post("api/v1/submitted_inspection_forms", """{"vehicle_id":$vehicle,"inspection_form_id":1,"submitted_at":"2026-12-01T08:00:00Z",
            "submitted_inspection_items":[{"inspection_item_id":1,"result":{"label":"Fail"}}]}""", "morgan", accountToken = second)
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "morgan", "morgan-password")
        // The account choice must land in the tab activity before its bottom navigation can be
        // used.
        tap("Second Fleet Owner"); waitFor("tabs ") { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
        // Selects the Browse tab by setting the selected item id on the bottom navigation view.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        tap(app.getString(R.string.fragment_browse_inspections))
        tap("Truck 61 Daily Pre-Trip") // the completed inspection's row
        // Both the V2 detail fragment and the item's text with its result must be present before
        // the click.
        waitFor("detail ") { "SubmittedInspectionFormDetailFragmentV2" in host.describe() && "Brakes Fail" in host.texts() } // the item and its answer
        host.click("Brakes Fail")
        // The item page must show the item and its result as separate texts.
        waitFor("item ") { "SubmittedInspectionFormDetailItemFragment" in host.describe() && host.texts().containsAll(listOf("Brakes", "Fail")) }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * `DeviceKeyStore.install` runs before the server starts, once per class.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

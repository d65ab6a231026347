/*
 * Seeds a vehicle and one service entry through the API server process, signs in, and opens that
 * entry from the vehicle list through its service history into its detail. The detail's Edit menu
 * item opens the form, where the reference is changed and saved. The test passes when the form has
 * closed and the new reference is shown, and the entry read back from the server carries it. Each
 * step waits for its screen's text before acting on it.
 */
package com.norletix.go_app.features.service_entries

import android.app.Application
import android.view.*
import android.widget.*
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A service entry opened from a vehicle's service history, edited through its detail's Edit item: stored on the server and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceEntryEditJobTest {
    private val app: Application = getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun editAServiceEntry() {
        // Pulls the first "id" number out of a create response, for both the vehicle and the
        // entry.
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 1","meter_unit":"mi"}}"""))!!.groupValues[1]
        val entryId = id.find(server.post("api/v2/service_entries", """{"service_entry":{"vehicle_id":$vehicleId,"reference":"RO-12","completed_at":"2026-12-01T10:00:00Z","started_at":"2026-12-01T09:00:00Z","total_amount":80.25}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 1" in host.texts() }); host.click("Van 1")
        val history = app.getString(R.string.fragment_vehicle_overview_service_history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { history in host.texts() }); host.click(history)
        // The total of 80.25 is shown as "$80.25" in the history list, and clicking it opens the
        // entry.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "$80.25" in host.texts() }); host.click("$80.25")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryDetailFragment" in host.describe() && "RO-12" in host.texts() })
        // Clicks the Edit item through the activity's options menu, then pumps so the form
        // fragment can open.
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump()
        val reference = app.getString(R.string.reference_plain_text)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" in host.describe() && reference in host.texts() })
        // The field is found by its reference label.
        host.type(reference, "RO-13")
        host.click(app.getString(R.string.save_plain_text))
        // Saving closes the form and shows the new reference in the detail.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" !in host.describe() && "RO-13" in host.texts() })
        // Reading the entry back from the server shows that the change was stored and not only
        // displayed.
        val stored = server.get("api/v2/service_entries/$entryId")
        assertTrue(stored, "\"reference\":\"RO-13\"" in stored)
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

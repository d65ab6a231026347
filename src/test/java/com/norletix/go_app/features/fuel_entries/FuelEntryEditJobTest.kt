/*
 * Seeds a vehicle and one fuel entry at 12.5 gallons on the shared server, and keeps both ids from
 * the POST responses. The test opens the entry from the vehicle's fuel log and reaches the form
 * through the detail's Edit menu item. It changes the gallons to 9.5 and saves. It then checks the
 * stored entry on the server and that the detail shows the new value in place of the old one.
 */
package com.norletix.go_app.features.fuel_entries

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

/** A fuel entry opened from a vehicle's fuel log, edited through its detail's Edit item: stored on the server and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class FuelEntryEditJobTest {
    private val app: Application = getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun editAFuelEntry() {
        // One regex serves both POST responses and takes the first "id" number in each.
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 2","fuel_volume_units":"us_gallons","meter_unit":"mi"}}"""))!!.groupValues[1]
        // entryId is kept so the saved entry can be fetched by id after the edit.
        val entryId = id.find(server.post("api/v1/fuel_entries", """{"fuel_entry":{"vehicle_id":$vehicleId,"us_gallons":12.5,"price_per_volume_unit":3.0,"meter_entry":{"value":22100}}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 2" in host.texts() }); host.click("Van 2")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Fuel log" in host.texts() }); host.click("Fuel log")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "22,100" in host.texts() }); host.click("22,100")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "FuelEntryDetailFragment" in host.describe() && "22,100 mi" in host.texts() })
        // The Edit item is clicked through Robolectric's shadow menu by its id rather than by
        // visible text, and pump lets the navigation run.
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "FuelEntryFormFragment" in host.describe() && "Price/Unit gallon ($)" in host.texts() })
        host.type("Unit gallons", "9.5")
        host.click(app.getString(R.string.save_plain_text))
        // The form gone and the detail described again means the save finished and returned.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "FuelEntryFormFragment" !in host.describe() && "FuelEntryDetailFragment" in host.describe() })
        val stored = server.get("api/v1/fuel_entries/$entryId")
        // The server copy must hold 9.5 before the screen is checked.
        assertTrue(stored, "\"us_gallons\":9.5" in stored)
        // 12.5 must be gone as well as 9.5 present, so the detail cannot be showing a stale value
        // next to the new one.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "9.5" in host.texts() && "12.5" !in host.texts() })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

/*
 * Seeds a vehicle and one of its fuel entries on the shared server. The vehicle id is read from
 * the POST response with a regex and reused in the entry and in the final query. After sign-in the
 * test starts VehiclesActivity directly. It walks vehicle, fuel log and entry detail, goes back,
 * and opens the form through the FAB. It fills three fields, saves, and reads the stored entry
 * back from the server to check the sent values.
 */
package com.norletix.go_app.features.fuel_entries

import android.app.Application
import android.view.*
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's fuel log from the side menu's vehicle list: the list, an entry's detail, a new entry saved on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class FuelEntriesJobTest {
    private val app: Application = getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun fuelLogListsOpensAndAddsEntries() {
        // The regex takes the first "id" number in the response body, which the test treats as the
        // new vehicle's id.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 4","fuel_volume_units":"us_gallons","meter_unit":"mi"}}"""))!!.groupValues[1]
        server.post("api/v1/fuel_entries", """{"fuel_entry":{"vehicle_id":$vehicleId,"us_gallons":12.5,"meter_entry":{"value":43210}}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 4" in host.texts() }); host.click("Van 4")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Fuel log" in host.texts() }); host.click("Fuel log")
        // A meter value of 43210 is listed as "43,210" with a thousands separator. The detail adds
        // the vehicle's "mi" unit, which the next wait checks.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "43,210" in host.texts() }); host.click("43,210")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "43,210 mi" in host.texts() && "FuelEntryDetailFragment" in host.describe() })
        (host.activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // The FAB being shown is the sign that back left the detail and returned to the fuel list.
        assertTrue(host.describe(), host.waitUntil { host.activity.findViewById<View>(R.id.fab)?.isShown == true })
        host.activity.findViewById<View>(R.id.fab)!!.performClick()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Unit gallons" in host.texts() })
        // Each field is found by its label: price 3.5, gallons 10 and odometer 43500.
        host.type("Price/Unit gallon ($)", "3.5"); host.type("Unit gallons", "10"); host.type("Odometer", "43500")
        host.click(app.getString(R.string.save_plain_text))
        // "43,500" listed while the "Unit gallons" label is gone means the form closed and the
        // list shows the new entry.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "43,500" in host.texts() && "Unit gallons" !in host.texts() })
        val stored = server.get("api/v1/fuel_entries?vehicle_id=$vehicleId")
        // The regex needs price_per_volume_unit 3.5 to come before us_gallons 10, with vehicle_id
        // right after that, so it depends on the server's field order. The meter value may appear
        // anywhere in the body.
        assertTrue(stored, Regex("\"price_per_volume_unit\":3.5,.*\"us_gallons\":10,\"vehicle_id\":$vehicleId").containsMatchIn(stored) && "\"value\":43500" in stored)
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

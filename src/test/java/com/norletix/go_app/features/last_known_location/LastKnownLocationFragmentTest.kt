/*
 * Runs the app against a local API server process to check the vehicle overview's last known
 * location screen. Both tests seed a vehicle and one location entry. openLastKnownLocation then
 * signs in, opens VehiclesActivity, taps the vehicle and taps the overview row. One test expects
 * the address built from the entry's street number, street, city and region with the app's format
 * string. The other posts an entry with only a city and no coordinates, and checks that no shown
 * text contains "null".
 */
package com.norletix.go_app.features.last_known_location

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle overview's "Last known location" row shows the vehicle's latest location entry (its map a stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class LastKnownLocationFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun overviewShowsTheVehiclesLastKnownLocation() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5","vin":"VIN-5"}}""")
        // This entry uses the fixed vehicle id 1, while the other test reads its vehicle id from
        // the server's reply.
        server.post("api/v1/location_entries", """{"location_entry":{"vehicle_id":1,"latitude":39.78,"longitude":-89.65,
            "address_components":{"street_number":"12","street":"Main St","city":"Springfield","region_short":"IL"}}}""")
        openLastKnownLocation("Truck 5")
        // The expected line is built with the same format resource and the same four parts in
        // posted order, so the check holds whatever the format's wording is.
        val address = app.getString(R.string.fragment_last_known_location_formatted_address, "12", "Main St", "Springfield", "IL")
        check { "LastKnownLocationFragment" in host.describe() && address in host.texts() }
    }

    @Test
    fun theAddressOfAnEntryWithoutCoordinatesReadsNoNulls() {
        // The pattern allows spaces around the colon of the id field in the reply.
        val vehicle = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 8","vin":"VIN-8"}}"""))!!.groupValues[1]
        // There is no latitude or longitude, and city is the only address part, so the formatted
        // address is missing most of its parts.
        server.post("api/v1/location_entries", """{"location_entry":{"vehicle_id":$vehicle,"address_components":{"city":"Springfield"}}}""")
        openLastKnownLocation("Truck 8")
        // The address label shows that the screen has rendered the entry.
        check { "LastKnownLocationFragment" in host.describe() && app.getString(R.string.address_plain_text) in host.texts() }
        // A missing part substituted into a format string without a check would print as "null",
        // so any shown text containing it fails the test.
        assertTrue(host.texts().toString(), host.texts().none { "null" in it })
    }

    /** Signed in: Vehicles -> the vehicle -> its overview's last known location row. */
    private fun openLastKnownLocation(vehicle: String) {
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        check { vehicle in host.texts() }
        host.click(vehicle)
        // The row label is read from resources, so the click matches the text the app shows.
        val row = app.getString(R.string.fragment_vehicle_overview_last_known_location)
        check { row in host.texts() }
        host.click(row)
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

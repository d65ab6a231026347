/*
 * Drives the app under Robolectric against an API server process that the whole class shares. Each
 * test seeds records by posting JSON to the server, then moves through screens by visible text or
 * view id. The helpers share one AppHost. check asserts whatever host.waitUntil returns for a
 * condition, using the host's description and texts as the failure message. Both tap overloads
 * check that their target is present before clicking it. The companion installs the device key
 * store and starts the server before any test, and the app process is ended after each test.
 */
package com.norletix.go_app.features.vehicles.info

import android.app.Application
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From a vehicle's overview: its info tabs (details, engine, fluids, purchase, whose form saves), its renewal reminders, assigning it an operator. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class VehicleInfoFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Searches every view of every front window and keeps only shown ones, so a matching id on a
     * hidden view is skipped; returns null when nothing matches.
     */
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    /**
     * The view is looked up again after the check, so the !! holds only while it is still shown;
     * pump follows the click.
     */
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }
    private fun tap(text: String) { check { text in host.texts() }; host.click(text) }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun overviewOpensInfoRenewalRemindersAndAssignment() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 8","vin":"VIN-8","manage_vehicle":true,"specs":{"engine_brand":"Cummins","fuel_quality":"Regular"}}}""")
        // The reminder names vehicle id 1, so it belongs to the vehicle posted above only when
        // that vehicle gets id 1 on this server.
        server.post("api/v1/vehicle_renewal_reminders", """{"vehicle_renewal_reminder":{"vehicle_id":1,"vehicle_renewal_type_id":1,"vehicle_renewal_type_name":"Registration","next_due_at":"2027-03-01"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 8")
        tap("VIN-8")
        // Tapping the vehicle's name opens its overview, and tapping its VIN there must bring up
        // the info fragment.
        check { "VehicleInfoFragment" in host.describe() }
        tap(app.getString(R.string.fragment_vehicle_info_engine_and_transmission))
        check { "Cummins" in host.texts() }
        tap(app.getString(R.string.fragment_vehicle_info_fluids))
        check { "Regular" in host.texts() }
        tap(app.getString(R.string.fragment_vehicle_info_purchase)) // the purchase detail the server made with the vehicle, no error
        check { "VehicleInfoPurchaseFragment" in host.describe() && app.getString(R.string.fragment_vehicle_info_purchase_purchase_price) in host.texts() }
        assertTrue(host.texts().toString(), app.getString(R.string.fragment_base_error_message) !in host.texts())
        tap(R.id.menu_item_edit_vehicle_info)
        check { "VehicleInfoPurchaseFormFragment" in host.describe() }
        // runCatching turns a throw from host.field into a false result, so the check keeps
        // failing rather than erroring until the price field exists.
        check { runCatching { host.field(app.getString(R.string.fragment_vehicle_info_purchase_form_purchase_price)) }.isSuccess }
        // The price is typed as 12500 with no separator; the read-back check looks for 12,500, the
        // grouped form the detail page shows.
        host.type(app.getString(R.string.fragment_vehicle_info_purchase_form_purchase_price), "12500"); tap(app.getString(R.string.save_plain_text))
        check { "VehicleInfoPurchaseFormFragment" !in host.describe() && host.texts().any { "12,500" in it } } // stored on its purchase detail, read back
        host.activity.onBackPressed()
        tap(app.getString(R.string.fragment_vehicle_overview_renewal_reminders))
        // Insurance is not posted by this test, yet the reminders list must show it next to the
        // posted Registration.
        check { "Insurance" in host.texts() }
        tap("Registration")
        check { "VehicleRenewalReminderDetailFragment" in host.describe() }
        // Two backs with a pump between them leave the reminder detail and then the reminders
        // list, returning to the screen that shows the VIN.
        host.activity.onBackPressed(); host.pump(); host.activity.onBackPressed()
        check { "VIN-8" in host.texts() }
        tap(R.id.menu_vehicle_overview_btn_assign)
        check { "VehicleAssignmentFormFragment" in host.describe() }
        tap(R.id.item_form_et)
        // Picks an operator in the selector opened by the form field, confirms with the done menu
        // item, then saves the form.
        tap("Dana Driver"); tap(R.id.menu_item_selectable_done); tap(app.getString(R.string.save_plain_text))
        // The picked name must replace Unassigned on the screen the form returns to.
        check { "VehicleAssignmentFormFragment" !in host.describe() && "Dana Driver" in host.texts() && "Unassigned" !in host.texts() }
    }

    /** A vehicle with no meter reading: its details leave the meter row empty, as they do the other rows with no value. */
    @Test
    fun aVehicleWithoutAMeterReadingShowsNoNullOnItsMeterRow() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9","vin":"VIN-9"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 9")
        tap("VIN-9")
        check { "VehicleInfoDetailsFragment" in host.describe() && app.getString(R.string.odometer_plain_text) in host.texts() }
        // A text starting with null would mean a missing value was turned into text; the message
        // lists every text shown.
        assertTrue(host.texts().toString(), host.texts().none { it.startsWith("null") })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

/*
 * Drives the whole app under Robolectric against a real API server process. It seeds a part, a
 * vehicle and a work order with one service task under the second account's token, signs in as
 * morgan and picks that account. It then walks Browse, Parts, the part and its location, fills the
 * add-to-work-order form with WO-8 and Brake Job, and saves. Finally it opens that work order's
 * details to find the part. The companion starts one server and installs the device key store
 * before any test and closes the server after all of them; each test ends the app process when it
 * finishes.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Second Fleet (an account with the work orders module): Browse -> Parts -> a part's location -> Add to work order: pick an open work order and its service task, save; the work order shows the part. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class AddPartToWorkOrderJobTest {
    /**
     * The test reads visible texts, clicks and waits for screens through the host.
     */
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Returns the first visible text with that prefix, or null, because a list row's text goes on
     * past the part's number and description.
     */
    private fun startingWith(s: String) = host.texts().firstOrNull { it.startsWith(s) }
    @Test
    fun aPartIsAddedToAWorkOrdersServiceTask() {
        // One tracked location, detail 61 at "Main Shop" with 5 available, which is the row tapped
        // on the part's details.
        server.post("api/v1/parts", """{"part":{"number":"PN-300","description":"Oil filter","total_quantity":5.0,"part_locations":[{"id":61,
            "part_location_id":7,"part_location_name":"Main Shop","name":"Main Shop","active":true,"track_inventory":true,"available_quantity":5.0}]}}""", "morgan", accountToken = "second-account-token")
        // The vehicle id is the first "id" in the response body; the !! fails the test if none
        // matches.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 8"}}""", "morgan", accountToken = "second-account-token"))!!.groupValues[1].toInt()
        // Status id 1 with a single ServiceTask line item, "Brake Job", which the form's task list
        // later offers.
        val wo = server.post("api/v2/work_orders", """{"work_order":{"number":"WO-8","vehicle_id":$vehicleId,"vehicle_name":"Truck 8","work_order_status_id":1,
            "work_order_line_items_attributes":[{"item_type":"ServiceTask","item_name":"Brake Job","type":"WorkOrderServiceTaskLineItem"}]}}""", "morgan", accountToken = "second-account-token")
        // The work order's id is kept to open its details directly at the end.
        val woId = Regex("\"id\"\\s*:\\s*(\\d+)").find(wo)!!.groupValues[1].toInt()
        // The app is pointed at this server before it starts, so sign-in and every later call go
        // there.
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "morgan", "morgan-password")
        host.see("accounts ") { "Second Fleet Owner" in host.texts() }; host.click("Second Fleet Owner")
        host.see("tabs ") { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
        // The Browse tab is chosen by setting the selected item rather than tapping it.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        host.see("browse ") { app.getString(R.string.fragment_browse_parts) in host.texts() }; host.click(app.getString(R.string.fragment_browse_parts))
        host.see("list ") { startingWith("PN-300 Oil filter") != null }; host.click(startingWith("PN-300 Oil filter")!!)
        host.see("details ") { "PartDetailsFragment" in host.describe() && "Main Shop" in host.texts() }; host.click("Main Shop")
        val add = app.getString(R.string.add_to_work_order)
        host.see("location ") { add in host.texts() }
        val woCard = app.getString(R.string.add_part_wo_view_wo_card_label)
        var at = 0L // a tap made while the location's reload (on resume) is out is dropped (its result replaces the navigation state): tapped again, as a user would
        // The first false check on the location screen taps at once, since at is 0. Later taps
        // come only when more than 2,000 ms have passed. `false.also` keeps the wait going after
        // each tap until the form's card shows.
        host.see("form ") { "$woCard -" in host.texts() || false.also { if ("PartLocationDetailFragment" in host.describe() && System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); host.click(add) } } }
        // The card label followed by " -" is the work-order card with nothing chosen.
        host.click("$woCard -")
        host.see("work orders ") { host.texts().any { "WO-8" in it } }; host.click(host.texts().first { "WO-8" in it })
        // Menu actions are matched in upper case, as the text is shown.
        host.click(app.getString(R.string.menu_done).uppercase())
        val task = app.getString(R.string.add_part_wo_view_service_task_label)
        // The task row reads label, space, then the not-selected text; once a task is picked it
        // reads label and the task's name.
        val notSelected = "$task " + app.getString(R.string.add_part_wo_view_service_task_not_selected)
        host.see("task ") { notSelected in host.texts() }; host.click(notSelected)
        host.see("tasks ") { host.texts().any { "Brake Job" in it } }; host.click(host.texts().first { "Brake Job" in it })
        host.click(app.getString(R.string.menu_done).uppercase()); host.see("filled ") { "$task Brake Job" in host.texts() }
        host.click(app.getString(R.string.menu_save).uppercase())
        host.see("saved ") { add in host.texts() } // back on the part's location
        // Opens the work order's details by intent with the seeded ids rather than navigating to
        // it.
        host.start(WorkOrdersActivity.newIntentDetails(app, woId, "WO-8", vehicleId, "Truck 8"))
        host.see("work order ") { host.texts().any { "PN-300" in it } }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

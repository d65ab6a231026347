/*
 * Drives a vehicle's assignment screens end to end against a local API server process shared by
 * the class, seeding vehicles, assignments and comments through server.post before signing in. The
 * helpers wrap AppHost. check polls a condition and fails with the screen description and visible
 * texts. view finds a shown view by id across the front windows, and both tap overloads wait for
 * their target before clicking. The tests cover assigning and ending an assignment, the prompt to
 * end the current assignment before adding one, deleting the current assignment, and the section
 * header above future assignments.
 */
package com.norletix.go_app.features.vehicle_assignments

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

/** A vehicle's overview: assign it a contact, end the assignment, then its assignment history lists it and opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class VehicleAssignmentsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * Fails only if waitUntil gives up. The message carries the screen description plus all
     * visible texts.
     */
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Only views that are actually shown match, so a hidden menu button with the same id is
     * ignored. The first match across windows in frontWindows order wins.
     */
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    /**
     * Waits until the view appears, looks it up again, clicks it, and pumps the host so the
     * click's work runs before the next step.
     */
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }
    /**
     * Waits for the text to be visible before clicking it.
     */
    private fun tap(text: String) { check { text in host.texts() }; host.click(text) }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aContactIsAssignedUnassignedAndListed() {
        // The vehicle exists on the server before sign-in, so the vehicles list shows it.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 14","meter_unit":"mi"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 14")
        tap(R.id.menu_vehicle_overview_btn_assign)
        tap(R.id.item_form_et)
        // Picks the contact, confirms the picker with its done button, then saves the assignment
        // form.
        tap("Dana Driver"); tap(R.id.menu_item_selectable_done); tap(app.getString(R.string.save_plain_text))
        // After saving, the form must be gone, the overview must offer unassign, and it must show
        // the driver's name.
        check { "VehicleAssignmentFormFragment" !in host.describe() && view(R.id.menu_vehicle_overview_btn_unassign) != null && "Dana Driver" in host.texts() }
        tap(R.id.menu_vehicle_overview_btn_unassign) // opens the current assignment, which the form's button ends
        tap(app.getString(R.string.menu_assign_unassign)); tap(app.getString(R.string.menu_unassign))
        val unassigned = app.getString(R.string.fragment_vehicle_overview_unassigned)
        // Ending the assignment brings back the assign button and the unassigned label.
        check { "VehicleAssignmentFormFragment" !in host.describe() && view(R.id.menu_vehicle_overview_btn_assign) != null && unassigned in host.texts() }
        tap(app.getString(R.string.fragment_vehicle_overview_assignment_history))
        // The ended assignment is still listed in the history under the contact's name.
        check { "VehicleAssignmentListFragment" in host.describe() && "Dana Driver" in host.texts() }
        tap("Dana Driver")
        // Opening the row reaches the assignment detail, identified by its comments label.
        check { "VehicleAssignmentDetailFragment" in host.describe() && app.getString(R.string.comments_plain_text) in host.texts() }
    }

    /** Opens an assigned vehicle's assignment history (the assignment made through the stand-in, as another device would). */
    private fun openHistoryOfAssigned(name: String) {
        // Takes the first "id":digits in the server's reply as the new vehicle's id. The !! fails
        // the test if the reply holds no id.
        val id = Regex("\"id\":(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"$name","meter_unit":"mi"}}"""))!!.groupValues[1]
        // Assigns contact 1 from a fixed start with no end date, so this assignment is open. The
        // history check below expects this contact's name, Dana Driver.
        val assignment = Regex("\"id\":(\\d+)").find(server.post("api/v1/vehicle_assignments",
            """{"vehicle_assignment":{"vehicle_id":$id,"contact_id":1,"started_at":"2026-12-01T08:00:00.000Z"}}"""))!!.groupValues[1]
        // The comment is attached to the assignment through commentable_type and commentable_id.
        // It is what makes the list's comment count read 1.
        server.post("api/v2/comments", """{"comment":"Keys in the office","commentable_type":"VehicleAssignment","commentable_id":$assignment}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap(name)
        tap(app.getString(R.string.fragment_vehicle_overview_assignment_history))
        check { "VehicleAssignmentListFragment" in host.describe() && "Dana Driver" in host.texts() }
    }

    @Test
    fun addingToAnAssignedVehicleEndsTheCurrentAssignmentFirst() {
        openHistoryOfAssigned("Truck 16")
        // An open assignment's row reads as its start date, a dash, and the no-end-date text.
        val open = "Dec 1, 2026 - " + app.getString(R.string.fragment_vehicle_assignments_list_no_end_date)
        check { open in host.texts() && (view(R.id.item_vehicle_assignment_txt_comment_count) as? android.widget.TextView)?.text == "1" } // its comment counted
        // Adding while the vehicle is assigned must first show the prompt to unassign.
        tap(R.id.fab)
        check { app.getString(R.string.fragment_currently_assigned_unassign_first) in host.texts() }
        tap(app.getString(R.string.menu_assign_unassign))
        // the form for a new assignment opens once the current one has ended
        check { "VehicleAssignmentFormFragment" in host.describe() && app.getString(R.string.fragment_vehicle_assignment_form_new_title) in host.texts() }
    }

    @Test
    fun deletingTheCurrentAssignmentUnassignsTheVehicle() {
        openHistoryOfAssigned("Truck 17")
        tap("Dana Driver")
        tap(R.id.menu_vehicle_assignment_detail_btn_delete)
        tap(app.getString(R.string.delete_plain_text))
        check { "VehicleAssignmentListFragment" in host.describe() && "Dana Driver" !in host.texts() }
        // Starting the vehicles screen again reloads the vehicle from the server, so its overview
        // reflects the deletion.
        host.start(VehiclesActivity.newIntent(app)); tap("Truck 17") // the vehicle, loaded again, has no driver
        // The assign button shows only when the reloaded vehicle has no current assignment.
        check { "VehicleOverviewFragment" in host.describe() && view(R.id.menu_vehicle_overview_btn_assign) != null }
    }

    @Test
    fun futureAssignmentsShownBelowTheCurrentOneOpenWithTheFutureHeader() {
        // Same id extraction as in openHistoryOfAssigned.
        val id = Regex("\"id\":(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 18","meter_unit":"mi"}}"""))!!.groupValues[1]
        // Posts one assignment for this vehicle with the given extra JSON fields.
        fun assign(fields: String) = server.post("api/v1/vehicle_assignments", """{"vehicle_assignment":{"vehicle_id":$id,$fields}}""")
        // The March and February future assignments are posted in that order, before the current
        // one.
        assign(""""contact_id":5,"contact_full_name":"Jordan Mechanic","future":true,"started_at":"2027-03-01T08:00:00.000Z","ended_at":"2027-03-31T08:00:00.000Z"""")
        assign(""""contact_id":5,"contact_full_name":"Jordan Mechanic","future":true,"started_at":"2027-02-01T08:00:00.000Z","ended_at":"2027-02-28T08:00:00.000Z"""")
        assign(""""contact_id":1,"current":true,"started_at":"2026-12-01T08:00:00.000Z"""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 18")
        tap(app.getString(R.string.fragment_vehicle_overview_assignment_history))
        // the current assignment is listed first; the first future row below it opens the future section
        fun headerAbove(dates: String) = host.frontWindows().flatMap { it.allViews.toList() }
            .firstOrNull { it.id == R.id.item_vehicle_assignment_txt_date_range && (it as android.widget.TextView).text == dates && it.isShown }
            ?.let { (it.parent as android.view.View).findViewById<android.widget.TextView>(R.id.item_section_header_txt) }?.takeIf { it.isShown }?.text?.toString()
        // headerAbove finds the shown row whose date range equals the given text. It then looks up
        // the section header inside that row's parent and returns its text only when shown, else
        // null.
        val future = app.getString(R.string.fragment_vehicle_assignments_list_future_assignments)
        check { "VehicleAssignmentListFragment" in host.describe() && "Mar 1, 2027 - Mar 31, 2027" in host.texts() && "Feb 1, 2027 - Feb 28, 2027" in host.texts() }
        // Only the March row carries the future header; the February row carries none.
        check { headerAbove("Mar 1, 2027 - Mar 31, 2027") == future && headerAbove("Feb 1, 2027 - Feb 28, 2027") == null }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * As in the other job tests, the key store is installed before the shared server starts.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

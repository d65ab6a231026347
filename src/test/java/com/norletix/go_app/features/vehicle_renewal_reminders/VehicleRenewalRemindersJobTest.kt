/*
 * Covers vehicle renewal reminders with two end-to-end runs against a local API server shared by
 * the class, plus two checks that need no server. The first run edits a reminder's due-soon
 * threshold from its detail and sees the new value. The second shows overdue and due-soon
 * reminders as alerts on the vehicle overview. The plain checks cover the list's diff callback and
 * the arguments of the detail's feedback navigation. The check, view and tap helpers wait on
 * AppHost for their target and, on timeout, fail with the screen description and texts.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders

import android.app.Application
import android.view.*
import android.widget.*
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalReminderDetailFragmentDirections
import com.norletix.go_app.features.vehicle_renewal_reminders.list.VehicleRenewalReminerDiffUtilCallback
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's overview -> Renewal reminders -> a reminder -> Edit: its due-soon threshold is saved and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class VehicleRenewalRemindersJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }
    private fun tap(text: String) { check { text in host.texts() }; host.click(text) }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aRemindersThresholdIsEditedFromItsDetail() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 12"}}""")
        // The reminder is due soon when within one week of its next due date.
        server.post("api/v1/vehicle_renewal_reminders", """{"vehicle_renewal_reminder":{"vehicle_id":1,"vehicle_renewal_type_id":2,
            "vehicle_renewal_type_name":"Insurance","next_due_at":"2027-05-01T00:00:00.000Z","due_soon_time_threshold_interval":1,"due_soon_time_threshold_frequency":"weeks"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 12")
        tap(app.getString(R.string.fragment_vehicle_overview_renewal_reminders))
        tap("Insurance")
        // The detail shows the threshold as its number, " weeks ", then the prior text, so "1"
        // plus this suffix is the starting value.
        val prior = " weeks " + app.getString(R.string.fragment_vehicle_renewal_reminder_detail_prior)
        // Edit hands the form the reminder the detail has loaded (before that, only its id)
        check { "VehicleRenewalReminderDetailFragment" in host.describe() && "1$prior" in host.texts() }
        tap(R.id.detail_menu_btn_edit)
        // The edit form shows the frequency in its capitalised form, "Weeks".
        check { "VehicleRenewalReminderFormFragment" in host.describe() && "Weeks" in host.texts() }
        // Types "2" into the field found by the interval label, then saves.
        host.type(app.getString(R.string.fragment_vehicle_renewal_reminder_form_interval), "2"); tap(app.getString(R.string.save_plain_text))
        // Back on the detail, the threshold must read 2 weeks.
        check { "VehicleRenewalReminderFormFragment" !in host.describe() && "2$prior" in host.texts() }
    }

    @Test
    fun overdueAndDueSoonRemindersAreTheOverviewsAlertsAndOpenTheirDetail() {
        // The vehicle's id is read from the server's reply, so the reminders refer to this vehicle
        // whatever was posted before.
        val id = Regex("\"id\":(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 13"}}"""))!!.groupValues[1]
        // The due date is set relative to the local date at run time, so the overdue and due-soon
        // cases hold whenever the test runs.
        fun remind(type: String, dueInDays: Long, weeksBefore: Int) = server.post("api/v1/vehicle_renewal_reminders", """{"vehicle_renewal_reminder":{"vehicle_id":$id,
            "vehicle_renewal_type_name":"$type","next_due_at":"${java.time.LocalDate.now().plusDays(dueInDays)}T00:00:00.000Z",
            "due_soon_time_threshold_interval":$weeksBefore,"due_soon_time_threshold_frequency":"weeks"}}""")
        // Registration fell due 3 days ago, so it is overdue. Insurance is due in 10 days, within
        // its 2-week (14-day) threshold, so it is due soon. Emissions is due in 30 days, beyond
        // 14, so it is neither.
        remind("Registration", -3, 1); remind("Insurance", 10, 2); remind("Emissions", 30, 2) // overdue, due soon, neither
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 13")
        // Both alert labels and both names must show, and Emissions must not appear on the
        // overview at all.
        check { listOf("Registration", "Insurance", app.getString(R.string.fragment_vehicle_overview_overdue),
            app.getString(R.string.fragment_vehicle_overview_due_soon)).all { it in host.texts() } && "Emissions" !in host.texts() }
        tap("Registration")
        check { "VehicleRenewalReminderDetailFragment" in host.describe() && "Registration" in host.texts() }
    }


    @Test
    fun anEditedReminderIsTheSameRowOfTheListWithNewContents() { // the list reloaded after an edit like the one above
        // The same id 7, with only the threshold interval changed from 1.0 to 2.0.
        val before = VehicleRenewalReminder(id = 7, vehicleRenewalTypeName = "Insurance", dueSoonTimeThresholdInterval = 1.0)
        val after = before.copy(dueSoonTimeThresholdInterval = 2.0)
        val diff = VehicleRenewalReminerDiffUtilCallback()
        // Same item, so the row is kept; different contents, so the row is rebound.
        assertTrue(diff.areItemsTheSame(before, after)); assertFalse(diff.areContentsTheSame(before, after))
    }

    @Test
    fun feedbackFromTheDetailWithOnlyItsSourceKeyCarriesNoWebPageAddress() {
        // Builds the global feedback action from the detail's directions with only its source key
        // and reads the resulting argument bundle.
        val feedback = VehicleRenewalReminderDetailFragmentDirections.actionGlobalAppFeedback("SETTINGS").arguments
        // The web address argument is absent or blank, not a placeholder.
        assertEquals("SETTINGS", feedback.getString("navigation_source_key")); assertTrue(feedback.getString("web_app_url").isNullOrBlank())
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

/*
 * Runs two reminder flows against a local API server. Each seeds its own vehicle, a task, and a
 * reminder with a six-month interval. The first marks the reminder complete, which opens the
 * service entry form with the task filled in. After the save stores an entry, the detail must show
 * status Ok and today's completion, and a three-day snooze from the overflow menu must leave the
 * stored reminder snoozed. The second resolves the same way but edits the entry's line item labor
 * before both forms are saved, then checks the stored labor cost.
 */
package com.norletix.go_app.features.service_reminders

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A reminder opened from a vehicle's reminders: resolved by logging its service, then snoozed; both stored on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceReminderResolveSnoozeJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun resolveAndSnoozeAReminder() {
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 7","meter_unit":"mi"}}"""))!!.groupValues[1]
        val taskId = id.find(server.post("api/v1/service_tasks", """{"service_task":{"name":"Brake check"}}"""))!!.groupValues[1]
        // The reminder's id is kept so it can be read back by its own path once snoozed.
        val reminderId = id.find(server.post("api/v1/service_reminders", """{"service_reminder":{"vehicle_id":$vehicleId,"service_task_id":$taskId,"service_task_name":"Brake check","next_due_at":"2026-12-01T00:00:00Z","time_interval":6,"time_frequency":"months"}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 7" in host.texts() }); host.click("Van 7")
        val reminders = app.getString(R.string.fragment_vehicle_overview_service_reminders); assertTrue(host.describe() + host.texts(), host.waitUntil { reminders in host.texts() }); host.click(reminders)
        // A row's text begins with the task name and may continue past it, so the row is found by
        // prefix and then clicked by its full text.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { it.startsWith("Brake check") } }); host.click(host.texts().first { it.startsWith("Brake check") })
        val resolve = app.getString(R.string.resolve_plain_text); assertTrue(host.describe() + host.texts(), host.waitUntil { resolve in host.texts() }); host.click(resolve)
        val complete = app.getString(R.string.dialog_bottom_sheet_resolve_mark_complete); assertTrue(host.describe() + host.texts(), host.waitUntil { complete in host.texts() }); host.click(complete)
        // Mark complete must reach the entry form with the reminder's task already on it; the test
        // picks no task here.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" in host.describe() && "Brake check" in host.texts() })
        host.click(app.getString(R.string.save_plain_text))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" !in host.describe() })
        // The server is polled because the entry can reach it after the form closes. The failure
        // message is a fresh read of all entries.
        assertTrue(server.get("api/v2/service_entries"), host.waitUntil { "\"service_task_id\":$taskId" in server.get("api/v2/service_entries") })
        // resolved: the entry is its latest occurrence (last completed today) and it is no longer overdue
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("M/d/y"))
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { "Status Ok" in it } && host.texts().any { it.endsWith("last completed $today") } })
        // snooze: the overflow button beside the primary action, then the snooze row and a duration
        host.nodes(merged = true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null
            && it.config.getOrNull(SemanticsProperties.Role) != null && it.boundsInRoot.left > 300 }.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        // The snooze row is labelled with the mute_notifications string.
        val snooze = app.getString(R.string.mute_notifications); assertTrue(host.describe() + host.texts(), host.waitUntil { snooze in host.texts() }); host.click(snooze)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "3 days" in host.texts() }); host.click("3 days")
        // The reminder is read by its own path until the snooze is stored there.
        assertTrue(server.get("api/v1/service_reminders/$reminderId"), host.waitUntil { "\"service_reminder_status_name\":\"snoozed\"" in server.get("api/v1/service_reminders/$reminderId") })
        // The detail must also show a Status text that names snoozed.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { it.startsWith("Status") && "snoozed" in it } })
    }
    /**
     * Seeds differently named records from the first test, because both tests share one server for
     * the class and rows are matched by name.
     */
    @Test
    fun resolveAReminderWithItsLineItemsLaborEdited() { // the entry form opens over the reminder's detail; its line item is edited before saving
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 8","meter_unit":"mi"}}"""))!!.groupValues[1]
        val taskId = id.find(server.post("api/v1/service_tasks", """{"service_task":{"name":"Wiper change"}}"""))!!.groupValues[1]
        // This reminder's id is not kept, since the stored entry is later read back by vehicle id.
        server.post("api/v1/service_reminders", """{"service_reminder":{"vehicle_id":$vehicleId,"service_task_id":$taskId,"service_task_name":"Wiper change","next_due_at":"2026-12-01T00:00:00Z","time_interval":6,"time_frequency":"months"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 8" in host.texts() }); host.click("Van 8")
        val reminders = app.getString(R.string.fragment_vehicle_overview_service_reminders); assertTrue(host.describe() + host.texts(), host.waitUntil { reminders in host.texts() }); host.click(reminders)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { it.startsWith("Wiper change") } }); host.click(host.texts().first { it.startsWith("Wiper change") })
        val resolve = app.getString(R.string.resolve_plain_text); assertTrue(host.describe() + host.texts(), host.waitUntil { resolve in host.texts() }); host.click(resolve)
        val complete = app.getString(R.string.dialog_bottom_sheet_resolve_mark_complete); assertTrue(host.describe() + host.texts(), host.waitUntil { complete in host.texts() }); host.click(complete)
        // the entry form and then the line item form open as dialogs over the detail: each tap goes to the front one
        fun frontTexts() = host.descendants(host.frontWindows().last()).filterIsInstance<TextView>().filter { it.isShown }
        // Climbs from the matching TextView through its parents to the first clickable view and
        // clicks that, because the label itself may not take clicks. first throws if there is no
        // such label or no clickable ancestor.
        fun tapInFront(label: String) { generateSequence(frontTexts().first { it.text.toString() == label } as View) { it.parent as? View }.first { it.isClickable }.performClick(); host.pump() }
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" in host.describe() && frontTexts().any { it.text.toString() == "Wiper change" } }); tapInFront("Wiper change")
        val labor = app.getString(R.string.fragment_service_entry_line_item_details_form_labor)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryLineItemDetailsFormFragment" in host.describe() && frontTexts().any { it.text.toString() == labor } })
        // The labor field is found by its label and given 25.
        host.type(labor, "25")
        // This first save closes the line item form; the later save closes the entry form.
        tapInFront(app.getString(R.string.save_plain_text))
        // The labor of 25 must come back onto the entry form as $25.00 before the entry is saved.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryLineItemDetailsFormFragment" !in host.describe() && frontTexts().any { it.text.toString() == "$25.00" } })
        tapInFront(app.getString(R.string.save_plain_text))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" !in host.describe() })
        val stored = server.get("api/v2/service_entries?q[vehicle_id_eq]=$vehicleId")
        // The trailing comma means a stored 250 would not pass; the value must end at 25.
        assertTrue(stored, "\"labor_cost\":25," in stored)
    }
    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * One server serves both tests, started after the key store is installed and closed once
         * after all tests.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

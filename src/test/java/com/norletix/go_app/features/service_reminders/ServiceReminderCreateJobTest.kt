/*
 * Creates a service reminder through the app's form and checks both the server record and the
 * list. The server gets a vehicle with a current meter reading, plus a task. The test signs in,
 * opens the vehicle's reminders, and taps the Add control, which it finds among the merged Compose
 * semantics nodes. In the form it picks the task and a frequency through pick, types an interval
 * and a next-due meter below the current reading, and saves. After going back and reopening the
 * reminders, the stored reminder must carry each value, must be overdue, and must be listed.
 */
package com.norletix.go_app.features.service_reminders

import android.app.Application
import android.view.*
import android.widget.*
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

/** A vehicle's service reminders (side menu's vehicle list): a reminder made through the form's Add button, stored and listed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceReminderCreateJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun createAReminder() {
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        // A current meter of 48210 puts the next-due value typed later, 47990, already 220 behind
        // it.
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 5","meter_unit":"mi","current_meter_value":48210}}"""))!!.groupValues[1]
        val taskId = id.find(server.post("api/v1/service_tasks", """{"service_task":{"name":"Coolant flush"}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 5" in host.texts() }); host.click("Van 5")
        val reminders = app.getString(R.string.fragment_vehicle_overview_service_reminders); assertTrue(host.describe() + host.texts(), host.waitUntil { reminders in host.texts() }); host.click(reminders)
        val add = app.getString(R.string.menu_add)
        // Add has no text, so it is found in the merged tree by a content description containing
        // the menu_add string.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.nodes(merged = true).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(add) == true } })
        // The first matching node that also has an OnClick action is invoked directly. Its action
        // is nullable, so the !! fails if none is set.
        host.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(add) == true && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceReminderFormFragment" in host.describe() })
        pick(app.getString(R.string.fragment_service_reminder_form_service_task))
        // After the task is tapped, the pick is confirmed with the control labelled Menu item
        // selectable done.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Coolant flush" in host.texts() }); host.click("Coolant flush"); host.click("Menu item selectable done")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "SelectServiceTaskDialog" !in host.describe() && "Coolant flush" in host.texts() })
        host.type(app.getString(R.string.fragment_service_reminder_form_time_interval), "3")
        pick(app.getString(R.string.fragment_service_reminder_form_time_frequency))
        // The frequency picker may close by itself once Months is tapped, so done is tapped only
        // while it still shows.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Months" in host.texts() }); host.click("Months"); if ("Menu item selectable done" in host.texts()) host.click("Menu item selectable done")
        host.type(app.getString(R.string.fragment_service_reminder_form_next_due_meter), "47990") // passed: the reminder is overdue, so listed (sent as the form shows it, "47,990")
        host.click(app.getString(R.string.save_plain_text))
        // The form leaving the description marks the end of the save, and only then is the server
        // read.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceReminderFormFragment" !in host.describe() })
        val stored = server.get("api/v1/service_reminders?vehicle_id=$vehicleId")
        // The regex fixes the key order: task id, then interval 3 directly followed by frequency
        // months, then vehicle id, with anything in between. The meter value and the overdue
        // status are checked as plain substrings, wherever they fall.
        assertTrue(stored, Regex("\"service_task_id\":$taskId,.*\"time_interval\":3,\"time_frequency\":\"months\".*\"vehicle_id\":$vehicleId").containsMatchIn(stored) && "\"next_due_meter_value\":47990" in stored && "\"service_reminder_status_name\":\"overdue\"" in stored)
        // listed: the vehicle's reminders, opened again from its overview
        (host.activity as androidx.fragment.app.FragmentActivity).onBackPressedDispatcher.onBackPressed(); host.pump()
        assertTrue(host.describe() + host.texts(), host.waitUntil { reminders in host.texts() }); host.click(reminders)
        // layOutCompose runs inside each poll before the texts are read. startsWith accepts a row
        // text that carries more after the task name.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); host.texts().any { it.startsWith("Coolant flush") } })
    }
    /** Taps the picker field titled [title] (a tap on the field, long-clickable as an EditText is, clicks it). */
    private fun pick(title: String) { host.field(title).performClick(); host.pump() }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

/*
 * Runs the app under Robolectric against a local API server that the companion starts once for the
 * class. The test seeds a vehicle and a service task through the server's API, signs in, and walks
 * from the vehicle list to that vehicle's service history. There it opens the entry form with the
 * floating button, adds the seeded task through the task selector, and saves. The test then reads
 * the stored entry back from the server by vehicle id, checks the new entry in the list, and opens
 * it to its detail.
 */
package com.norletix.go_app.features.service_entries

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's service history (side menu's vehicle list): a service entry logged with a task through the form, stored, listed and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceEntryLogJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun logAServiceEntryWithATask() {
        // Captures the first numeric id in a JSON reply, so a reply holding "id": 12 yields "12"
        // as group 1. If the reply has no id, find returns null and the !! fails the test during
        // setup.
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 6","meter_unit":"mi"}}"""))!!.groupValues[1]
        val taskId = id.find(server.post("api/v1/service_tasks", """{"service_task":{"name":"Tire rotation"}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        // Each step waits for its target before clicking it. If the wait times out, the assertion
        // message carries the screen description and the current texts.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 6" in host.texts() }); host.click("Van 6")
        val history = app.getString(R.string.fragment_vehicle_overview_service_history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { history in host.texts() }); host.click(history)
        // The fab is looked up on the current activity on every poll. The ?. lets a poll return
        // false, rather than throw, while the view is not there yet.
        assertTrue(host.describe(), host.waitUntil { host.activity.findViewById<View>(R.id.fab)?.isShown == true })
        host.activity.findViewById<View>(R.id.fab)!!.performClick(); host.pump()
        val addTasks = app.getString(R.string.fragment_service_entry_form_add_service_tasks)
        // The wait needs both the form's fragment name and the add-tasks label, so the click is
        // aimed at the form and not at a leftover label.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" in host.describe() && addTasks in host.texts() }); host.click(addTasks)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Tire rotation" in host.texts() }); host.click("Tire rotation")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Done" in host.texts() }); host.click("Done")
        // The selector is gone from the description while the task name still shows, which means
        // the task now sits on the form.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "SelectServiceTaskFragment" !in host.describe() && "Tire rotation" in host.texts() })
        host.click(app.getString(R.string.save_plain_text))
        // The server is queried only after the form has left the description, so the read comes
        // after the save.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryFormFragment" !in host.describe() })
        val stored = server.get("api/v2/service_entries?q[vehicle_id_eq]=$vehicleId")
        // The task id must appear within the line items array. The [^\]]* part cannot cross the
        // array's closing bracket. With taskId 4, the pattern matches
        // "service_entry_line_items":[{"id":1,"service_task_id":4 but fails if that id appears
        // only after the array closes.
        assertTrue(stored, Regex("\"service_entry_line_items\":\\[\\{[^\\]]*\"service_task_id\":$taskId").containsMatchIn(stored))
        // listed (logged just now, with no work order), then opened
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Tire rotation" in host.texts() && "moments ago" in host.texts() })
        // The work order format string is cut at its first % to get its fixed prefix. Because this
        // entry has no work order, no listed text may start with that prefix.
        assertTrue(host.texts().toString(), host.texts().none { it.startsWith(app.getString(R.string.fragment_service_entry_list_work_order_number_format).substringBefore("%")) })
        host.click("Tire rotation")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryDetailFragment" in host.describe() && "Van 6" in host.texts() })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * All tests in the class share this one server. The key store is installed before the
         * server starts, and close runs once after every test has finished.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

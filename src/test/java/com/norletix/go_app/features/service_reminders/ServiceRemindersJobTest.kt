/*
 * Seeds a vehicle and one reminder on the local API server, then signs in. The test opens the
 * vehicle from the vehicle list, then its reminders, then the reminder's detail. Each step waits
 * for its target before tapping, and a failed wait reports the screen description and the texts.
 */
package com.norletix.go_app.features.service_reminders

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's service reminders, from the side menu's vehicle list: the list shows a reminder, which opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceRemindersJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun serviceRemindersListAndOpenAReminder() {
        // The vehicle id from the create reply is put on the reminder, so the reminder belongs to
        // this vehicle.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 9","meter_unit":"mi"}}"""))!!.groupValues[1]
        server.post("api/v1/service_reminders", """{"service_reminder":{"vehicle_id":$vehicleId,"vehicle_name":"Van 9","service_task_name":"Oil change","next_due_at":"2026-12-01"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 9" in host.texts() })
        host.click("Van 9")
        val reminders = app.getString(R.string.fragment_vehicle_overview_service_reminders)
        assertTrue(host.describe() + host.texts(), host.waitUntil { reminders in host.texts() })
        host.click(reminders)
        // Rows are matched by prefix, since a row's text can run on past the task name.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { it.startsWith("Oil change") } })
        host.click(host.texts().first { it.startsWith("Oil change") })
        // Passes only when the detail fragment is on screen and the task name shows there.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceReminderDetailFragment" in host.describe() && "Oil change" in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess

        /**
         * One server for the class, started after the key store is installed.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

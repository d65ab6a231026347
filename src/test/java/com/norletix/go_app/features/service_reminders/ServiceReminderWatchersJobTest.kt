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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A service reminder's detail -> Watchers: the user watches the reminder from its watchers list; the server keeps them as its watcher and the list shows them. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceReminderWatchersJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun watchAReminderFromItsWatchers() {
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 12","meter_unit":"mi"}}"""))!!.groupValues[1]
        val id = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/service_reminders", """{"service_reminder":{"vehicle_id":$vehicleId,"vehicle_name":"Van 12","service_task_name":"Tire rotation","next_due_at":"2026-12-01"}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        host.see { "Van 12" in host.texts() }; host.click("Van 12")
        val reminders = app.getString(R.string.fragment_vehicle_overview_service_reminders)
        host.see { reminders in host.texts() }; host.click(reminders)
        host.see { host.texts().any { it.startsWith("Tire rotation") } }; host.click(host.texts().first { it.startsWith("Tire rotation") })
        val watchers = app.getString(R.string.watchers_plain_text)
        host.see { "ServiceReminderDetailFragment" in host.describe() && "$watchers 0" in host.texts() }
        var at = 0L // the tile with its count; a tap while the detail reloads was seen to go untaken: tapped again while the detail shows, as a user would
        host.see { "ServiceReminderWatchersFragment" in host.describe() || false.also { if (System.currentTimeMillis() - at > 3_000 && "$watchers 0" in host.texts()) { at = System.currentTimeMillis(); host.click("$watchers 0") } } }
        shadowOf(host.activity).clickMenuItem(R.id.menu_item_watch); host.pump()
        host.see { host.texts().any { "Dana Driver" in it } } // the list reloads after the watch
        val stored = server.get("api/v1/watchers/service_reminder/$id"); assertTrue(stored, "\"Dana Driver\"" in stored)
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

/*
 * Checks that editing a vehicle's details from its overview is saved and then shown. A vehicle is
 * posted to a class-wide API server process, the app starts signed in at the vehicles screen, and
 * the test taps through by text or view id. The check, view and tap helpers share one AppHost, and
 * each tap first asserts that its target is there. The server is started once before all tests and
 * closed after them, and the app process ends after each test.
 */
package com.norletix.go_app.features.vehicles.info.details.form

import android.app.Application
import android.view.*
import android.widget.*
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

/** A vehicle's overview -> Edit vehicle: the details form saves a new name, which the overview then shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class VehicleEditJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }
    private fun tap(text: String) { check { text in host.texts() }; host.click(text) }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun theOverviewEditsTheVehiclesDetails() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 15","meter_unit":"mi"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 15")
        // The edit button is reached by its view id on the overview, with no detour through the
        // info tabs.
        tap(R.id.menu_vehicle_overview_btn_edit_vehicle)
        check { "VehicleInfoDetailsFormFragment" in host.describe() && "Name" in host.texts() }
        // host.type finds the field by its Name label; the typed name is new, so seeing it later
        // proves the save.
        host.type("Name", "Truck 15B"); tap(app.getString(R.string.save_plain_text))
        // Both halves matter: the form must be gone, and the screen it returns to must show the
        // new name.
        check { "VehicleInfoDetailsFormFragment" !in host.describe() && "Truck 15B" in host.texts() }
    }


    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

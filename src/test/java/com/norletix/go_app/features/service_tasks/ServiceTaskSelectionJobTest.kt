/*
 * Follows the service entry form into two selectors. The task selector adds the seeded task as a
 * line item, and the categorization selector, reached through that line item's chip, sets a system
 * group on it. Every wait goes through waitFor, which puts a step name at the front of the failure
 * message. The last wait cannot see the chosen group on a collapsed line item, so while it polls
 * it calls expandLines until the group's label appears.
 */
package com.norletix.go_app.features.service_tasks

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

/** The service entry form (vehicle overview -> service history -> add) picks a service task, then a VMRS system group for its line item. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceTaskSelectionJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Hands done to waitUntil by name and asserts the result. The message is the step name, the
     * screen description and the texts.
     */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    /** Taps open each collapsed line item (its categorization shows only expanded). */
    private fun expandLines() = host.frontWindows().flatMap(host::descendants).filter { it.id == R.id.item_line_item_root && it.isShown && it.findViewById<View>(R.id.item_sub_line_item_categorization_ll)?.isShown == false }
        .forEach { it.findViewById<View>(R.id.collapse_btn_tap)?.performClick(); host.pump() }

    @Test
    fun theServiceEntryFormPicksAServiceTaskAndItsVmrsCode() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 6","meter_unit":"mi"}}""")
        server.post("api/v1/service_tasks", """{"service_task":{"name":"Tire Rotation"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        waitFor("vehicles ") { "Van 6" in host.texts() }; host.click("Van 6")
        val history = app.getString(R.string.fragment_vehicle_overview_service_history)
        waitFor("overview ") { history in host.texts() }; host.click(history)
        waitFor("history ") { host.activity.findViewById<View>(R.id.fab)?.isShown == true }
        host.activity.findViewById<View>(R.id.fab)!!.performClick()
        val add = app.getString(R.string.fragment_service_entry_form_add_service_tasks)
        waitFor("form ") { "ServiceEntryFormFragment" in host.describe() && add in host.texts() }; host.click(add)
        waitFor("selector ") { "SelectServiceTaskFragment" in host.describe() && "Tire Rotation" in host.texts() }
        host.click("Tire Rotation")
        waitFor("picked ") { "Done" in host.texts() }; host.click("Done")
        waitFor("line item ") { "SelectServiceTaskFragment" !in host.describe() && "Tire Rotation" in host.texts() }
        // The first shown chip is taken, which with a single line item is that item's chip.
        host.frontWindows().flatMap(host::descendants).first { it.id == R.id.categorization_chip && it.isShown }.performClick(); host.pump() // the chip reads no text
        // The selector shows a group as 013 Brakes, while the line item shows it as 013 - Brakes.
        waitFor("vmrs selector ") { "CategorizationSelectorFragment" in host.describe() && "013 Brakes" in host.texts() }
        host.click("013 Brakes"); waitFor("done ") { app.getString(R.string.global_done) in host.texts() }; host.click(app.getString(R.string.global_done))
        // When the label is missing, the or-branch expands the line items and yields false. The
        // wait then polls again and finds the label once the row is open.
        waitFor("categorized ") { "CategorizationSelectorFragment" !in host.describe() && ("013 - Brakes" in host.texts() || false.also { expandLines() }) }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

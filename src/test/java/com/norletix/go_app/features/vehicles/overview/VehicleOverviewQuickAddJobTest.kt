/*
 * Drives the app against a local API server: it creates a vehicle with a 1200 reading, signs in,
 * opens the vehicle list and the vehicle's overview, then uses the quick-add button and the Meter
 * entry option. It types a new value into the Compose field and saves. It then reads the server's
 * entries for that vehicle to confirm the stored value.
 */
package com.norletix.go_app.features.vehicles.overview

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A vehicle's overview -> quick add (its button) -> Meter entry: the form the sheet opens saves a reading for that vehicle on the server. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class VehicleOverviewQuickAddJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Searches every front window for a view with this id that is both shown and enabled, and
     * returns the first match or null. A hidden or disabled button counts as absent, so waits keep
     * polling until it can be tapped.
     */
    private fun shown(id: Int) = host.frontWindows().firstNotNullOfOrNull { w -> w.findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled } }
    @Test
    fun quickAddsMeterEntrySavesAReading() {
        // The framework reads Robolectric's clock (near 1970), the app's Date() the real one: today must be today for both.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - android.icu.util.Calendar.getInstance().timeInMillis))
        // Reads the new vehicle's id from the JSON reply with a regex that allows whitespace
        // around the colon. A reply with no id fails the test at the !!.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 14","meter_unit":"mi"}}"""))!!.groupValues[1]
        server.post("api/v1/meter_entries", """{"meter_entry":{"vehicle_id":$vehicleId,"value":1200}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        host.see { "Van 14" in host.texts() }; host.click("Van 14")
        // "1,200 mi" is the seeded 1200 shown with a grouping separator and the unit, so the
        // overview has loaded before the button is tapped. The pump runs the click's queued work.
        host.see { "1,200 mi" in host.texts() && shown(R.id.quick_add_fab) != null }; shown(R.id.quick_add_fab)!!.performClick(); host.pump()
        host.see { "VehicleOverviewQuickAddFragment" in host.describe() && shown(R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_meter_entry) != null }
        shown(R.id.dialog_bottom_sheet_vehicle_overview_quick_add_btn_meter_entry)!!.performClick(); host.pump()
        host.see { "SAVE" in host.texts() && host.nodes().any { SemanticsActions.SetText in it.config } }
        // Takes the first node that exposes SetText as the reading field and invokes that action
        // with 1350, the same way typed text would arrive.
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1350"))
        host.pump(); host.click("SAVE")
        // Waiting for "1,350 mi" with SAVE gone shows that the form closed and the overview now
        // shows the new reading.
        host.see { "1,350 mi" in host.texts() && "SAVE" !in host.texts() }
        // %5B and %5D are the URL-encoded brackets of the query key q[vehicle_id_eq].
        val stored = server.get("api/v1/meter_entries?q%5Bvehicle_id_eq%5D=$vehicleId")
        // The regex needs a comma or closing brace right after 1350, so a value such as 13500 does
        // not match. The raw reply is the failure message.
        assertTrue(stored, Regex("\"value\":1350[,}]").containsMatchIn(stored))
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

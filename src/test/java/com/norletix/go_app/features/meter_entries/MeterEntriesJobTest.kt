/*
 * Seeds a vehicle and one meter reading through the local API server, signs in, opens the vehicle
 * and updates its meter from the overview's form. The new reading is then checked on screen, on
 * the server, in the meter history and in the entry's detail. Each step waits for screen text
 * before the next click.
 */
package com.norletix.go_app.features.meter_entries

import android.app.Application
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

/** A vehicle's meter: the overview's update-meter form saves a reading on the server the overview and the meter history show it, and it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class MeterEntriesJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun updateMeterSavesAReadingTheHistoryShows() {
        // The framework reads Robolectric's clock (near 1970), the app's Date() the real one: today must be today for both.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - android.icu.util.Calendar.getInstance().timeInMillis))
        // Takes the first "id" number in the create response. The !! fails the test if the
        // response has none.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 6","meter_unit":"mi"}}"""))!!.groupValues[1]
        server.post("api/v1/meter_entries", """{"meter_entry":{"vehicle_id":$vehicleId,"value":52100}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 6" in host.texts() }); host.click("Van 6")
        // The seeded 52100 is shown grouped and with the vehicle's unit, as "52,100 mi".
        assertTrue(host.describe() + host.texts(), host.waitUntil { "52,100 mi" in host.texts() })
        // Finds the update-meter button by that label text.
        host.click("Menu vehicle overview btn update meter")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "SAVE" in host.texts() })
        // Types into the first node that accepts text, the form's value field.
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("52400"))
        host.pump(); host.click("SAVE")
        // SAVE vanishing means the form closed. The overview must then show the new value.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "52,400 mi" in host.texts() && "SAVE" !in host.texts() })
        // Filters by vehicle with q[vehicle_id_eq], the brackets URL-encoded as %5B and %5D.
        val stored = server.get("api/v1/meter_entries?q%5Bvehicle_id_eq%5D=$vehicleId")
        // Requiring a comma or closing brace after the number keeps a longer value such as 524001
        // from matching.
        assertTrue(stored, Regex("\"value\":52400[,}]").containsMatchIn(stored))
        // The overview's rows fill the screen: the user scrolls down to the meter history row.
        val history = app.getString(R.string.fragment_vehicle_overview_meter_history)
        assertTrue(host.describe() + host.texts(), host.scrollTo(history)); host.click(history)
        // Lays out Compose before each read. A history row's text ends with the value and unit.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); host.texts().any { it.endsWith("52,400 mi") } })
        host.click(host.texts().first { it.endsWith("52,400 mi") })
        // The entry's detail must be showing, with the value without its unit.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); "MeterEntryDetailFragment" in host.describe() && "52,400" in host.texts() })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

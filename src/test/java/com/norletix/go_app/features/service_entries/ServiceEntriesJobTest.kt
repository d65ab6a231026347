/*
 * Runs the app under AppHost against an API server process started once for the class. The first
 * test seeds a vehicle and one of its service entries through the server, signs in, and walks from
 * the vehicle list to the service history and then the entry's detail, waiting for each screen's
 * text before clicking. The second test inflates the expandable details item on its own under the
 * app theme and checks that the swatch tint follows the priority class colour. Each failed wait
 * prints the host's description and its visible texts.
 */
package com.norletix.go_app.features.service_entries

import android.app.Application
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemServiceEntryExpandableDetailsBinding
import com.norletix.go_app.features.service_entries.detail.ServiceEntryExpandableDetailsViewHolder
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's service history, from the side menu's vehicle list: the list shows an entry, which opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ServiceEntriesJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun serviceHistoryListsAndOpensAnEntry() {
        // Takes the first "id" number in the create response as the new vehicle's id.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 8","meter_unit":"mi"}}"""))!!.groupValues[1]
        // The entry's total of 120.5 is what the history list shows as "$120.50", the text clicked
        // below to open it.
        server.post("api/v2/service_entries", """{"service_entry":{"vehicle_id":$vehicleId,"reference":"RO-77","completed_at":"2026-12-01T10:00:00Z","started_at":"2026-12-01T09:00:00Z","total_amount":120.5}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 8" in host.texts() })
        host.click("Van 8")
        val history = app.getString(R.string.fragment_vehicle_overview_service_history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { history in host.texts() })
        host.click(history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "$120.50" in host.texts() })
        host.click("$120.50")
        // The detail fragment is open and shows the entry's reference.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "ServiceEntryDetailFragment" in host.describe() && "RO-77" in host.texts() })
    }

    @Test
    fun detailSwatchTakesThePriorityClassColour() {
        // The theme is looked up by name at runtime, so the inflated views resolve the app's theme
        // attributes.
        val themed = ContextThemeWrapper(app, app.resources.getIdentifier("Theme.AlviVio", "style", app.packageName))
        val binding = ItemServiceEntryExpandableDetailsBinding.inflate(LayoutInflater.from(themed))
        ServiceEntryExpandableDetailsViewHolder(binding, null).bind(ServiceEntryExpandableDetailsViewHolder.Model(
            expanded = true, vehicleName = "Van 8", meterReading = null, startDate = null, completionDate = null, vendor = null,
            reference = null, repairOrderId = null, repairOrderStatus = null,
            repairOrderPriorityClass = RepairPriorityClass(id = 1, code = "EM", name = "Emergency", color = "#D32F2F"), preferences = emptyList(),
        ))
        // The swatch's tint is the priority class colour "#D32F2F", parsed the same way.
        assertEquals(Color.parseColor("#D32F2F"), binding.itemServiceEntryExpandableDetailsImgRpcColor.imageTintList?.defaultColor)
    }

    companion object {
        private lateinit var server: ApiServerProcess

        /**
         * The key store is installed before the server starts.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

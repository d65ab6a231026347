package com.norletix.go_app.features.partWarrantyOpportunity

import android.app.Application
import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With the part warranties flag switched on locally (the override the flag screen writes): a work order's part, installed on the vehicle by an earlier work order, shows that install as a warranty opportunity. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class PartWarrantyOpportunitiesJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = // with Compose's snapshot notices sent each turn, as PartSetsJobTest
        assertTrue(what + host.describe() + host.texts(), host.waitUntil(60_000) { Snapshot.sendApplyNotifications(); done() })
    @Test
    fun anEarlierInstallOfTheWorkOrdersPartIsItsWarrantyOpportunity() {
        fun id(json: String) = org.json.JSONObject(json).getInt("id")
        val partId = id(server.post("api/v1/parts", """{"part":{"number":"WP-1","description":"Alternator","part_warranty_term":"limited",
            "part_warranty_coverage_duration":12,"part_warranty_coverage_duration_unit":"months","part_warranty_return":true}}"""))
        val vehicleId = id(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}"""))
        fun lineItems(sub: Int) = """"work_order_line_items":[{"id":$sub,"item_type":"ServiceTask","item_name":"Charging system","work_order_sub_line_items":[
            {"id":${sub + 1},"item_type":"Part","item_id":$partId,"quantity":1.0,"part":{"id":$partId,"number":"WP-1","description":"Alternator"}}]}]"""
        server.post("api/v2/work_orders", """{"work_order":{"number":"WO-1","vehicle_id":$vehicleId,"vehicle_name":"Truck 9",${lineItems(100)}}}""")
        val workOrderId = id(server.post("api/v2/work_orders", """{"work_order":{"number":"WO-2","vehicle_id":$vehicleId,"vehicle_name":"Truck 9",${lineItems(200)}}}"""))
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("ff_parts_warranties", true).commit()
        StartScreens.startSignedIn(host, server.url)
        host.start(WorkOrdersActivity.newIntentDetails(app, workOrderId, "WO-2", vehicleId, "Truck 9"))
        val title = app.getString(R.string.warranties_section_part_warranties_title)
        waitFor("detail ") { title in host.texts() }; host.nodeWithTag("part_warranties")!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump() // the row under the section's title
        val installedBy = app.getString(R.string.part_warranty_opportunity_work_order_number, "WO-1")
        waitFor("opportunities ") { "PartWarrantyScreenFragment" in host.describe() && host.texts().any { it.startsWith("WP-1 • Alternator") && installedBy in it } }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

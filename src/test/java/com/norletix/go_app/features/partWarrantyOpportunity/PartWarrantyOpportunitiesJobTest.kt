package com.norletix.go_app.features.partWarrantyOpportunity

import android.app.Application
import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.*
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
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
    /** The part [number] on the vehicle [vehicle], installed by work order [first] and again by [second]: the vehicle's id and [second]'s. */
    private fun twoInstalls(number: String, vehicle: String, first: String, second: String): Pair<Int, Int> {
        fun id(json: String) = org.json.JSONObject(json).getInt("id")
        val partId = id(server.post("api/v1/parts", """{"part":{"number":"$number","description":"Alternator","part_warranty_term":"limited",
            "part_warranty_coverage_duration":12,"part_warranty_coverage_duration_unit":"months","part_warranty_return":true}}"""))
        val vehicleId = id(server.post("api/v1/vehicles", """{"vehicle":{"name":"$vehicle"}}"""))
        fun lineItems(sub: Int) = """"work_order_line_items":[{"id":$sub,"item_type":"ServiceTask","item_name":"Charging system","work_order_sub_line_items":[
            {"id":${sub + 1},"item_type":"Part","item_id":$partId,"quantity":1.0,"part":{"id":$partId,"number":"$number","description":"Alternator"}}]}]"""
        server.post("api/v2/work_orders", """{"work_order":{"number":"$first","vehicle_id":$vehicleId,"vehicle_name":"$vehicle",${lineItems(100 + partId * 1000)}}}""")
        val workOrderId = id(server.post("api/v2/work_orders", """{"work_order":{"number":"$second","vehicle_id":$vehicleId,"vehicle_name":"$vehicle",${lineItems(200 + partId * 1000)}}}"""))
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("ff_parts_warranties", true).commit()
        return vehicleId to workOrderId
    }
    /** The detail's part warranties row (under the section's title) opens the part warranty screen, which lists [number]'s install by [first]. */
    private fun partWarrantiesShow(number: String, first: String) {
        val title = app.getString(R.string.warranties_section_part_warranties_title)
        waitFor("detail ") { host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>().forEach { r -> r.adapter?.let { r.scrollToPosition(it.itemCount - 1) } }; title in host.texts() }
        host.nodeWithTag("part_warranties")!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        val installedBy = app.getString(R.string.part_warranty_opportunity_work_order_number, first)
        waitFor("opportunities ") { "PartWarrantyScreenFragment" in host.describe() && host.texts().any { it.startsWith("$number • Alternator") && installedBy in it } }
    }
    @Test
    fun anEarlierInstallOfTheWorkOrdersPartIsItsWarrantyOpportunity() {
        val (vehicleId, workOrderId) = twoInstalls("WP-1", "Truck 9", "WO-1", "WO-2")
        StartScreens.startSignedIn(host, server.url)
        host.start(WorkOrdersActivity.newIntentDetails(app, workOrderId, "WO-2", vehicleId, "Truck 9"))
        partWarrantiesShow("WP-1", "WO-1")
    }
    /** The same from the tab screen: Browse -> Browse work orders -> the work order -> its part warranties row. */
    @Test
    fun theTabScreensWorkOrderOpensItsPartWarranties() {
        twoInstalls("WP-3", "Truck 10", "WO-3", "WO-4")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val workOrders = app.getString(R.string.fragment_browse_work_orders)
        waitFor("browse ") { workOrders in host.texts() }; host.click(workOrders)
        waitFor("list ") { host.texts().any { "WO-4" in it } }; host.click(host.texts().first { "WO-4" in it })
        partWarrantiesShow("WP-3", "WO-3")
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

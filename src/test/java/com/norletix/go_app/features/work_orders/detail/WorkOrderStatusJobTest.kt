/*
 * Drives a work order's status change end to end against an API server process started once for
 * the class. A vehicle and an order are posted, the app is signed in and opened on the side-menu
 * list, and the order's detail switches its status row from Open to Pending. The list is then
 * started again, so the new status is read back from the server rather than from the detail's own
 * screen state.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Side-menu work orders: a row's detail changes the order's status through its status selector. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class WorkOrderStatusJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun detailChangesTheStatus() {
        // The vehicle id is the first numeric "id" in the server's JSON answer; the order posted
        // next must name this vehicle.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 6"}}"""))!!.groupValues[1]
        server.post("api/v2/work_orders", """{"work_order":{"number":"WO-6","vehicle_id":$vehicleId,"work_order_status_id":1}}""")
        StartScreens.startSignedIn(host, server.url); host.start(WorkOrdersActivity.newIntentList(app, null, true))
        host.see { host.texts().any { "WO-6" in it } }
        host.click(host.texts().first { "WO-6" in it }); host.see { "Open" in host.texts() }
        host.click("Open"); host.see { "Pending" in host.texts() }
        // Done confirms the picker; the wait also needs Open to be gone, so the old status still
        // on screen cannot pass for the new one.
        host.click("Pending"); host.click("Done"); host.see { "Pending" in host.texts() && "Open" !in host.texts() }
        // The side menu's list, loaded again from the stand-in, shows the order's new status.
        host.start(WorkOrdersActivity.newIntentList(app, null, true))
        host.see { host.texts().any { "WO-6" in it && "Pending" in it } }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

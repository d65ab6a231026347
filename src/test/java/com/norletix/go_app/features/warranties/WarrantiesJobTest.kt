/*
 * Starts the app on a work order's detail for a newly created vehicle, waits for the review
 * coverage text and taps it. It then expects the warranty screen to list Powertrain. Ids are read
 * from the server's JSON replies, and the vehicle must be the server's first so that the warranty
 * already on the server applies to it.
 */
package com.norletix.go_app.features.warranties

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A work order's detail shows its vehicle's warranty coverage; the coverage row opens the vehicle's warranty list. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class WarrantiesJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Fails with the label, the screen description and the visible texts if the condition never
     * holds within waitUntil's default wait.
     */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))

    @Test
    fun theWorkOrdersVehicleCoverageOpensItsWarranties() {
        // Pulls the first id field out of a reply; a reply without one fails the test at the !!.
        fun id(json: String) = Regex("\"id\"\\s*:\\s*(\\d+)").find(json)!!.groupValues[1].toInt()
        val vehicleId = id(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 8","warranties_count":1,"warranties_active_count":1}}"""))
        assertTrue(vehicleId == 1) // the seed's warranty (stubs/server/seed.json) covers vehicle 1; the app creates none
        val workOrderId = id(server.post("api/v2/work_orders", """{"work_order":{"number":"WO-8","vehicle_id":$vehicleId,"vehicle_name":"Truck 8"}}"""))
        StartScreens.startSignedIn(host, server.url)
        host.start(WorkOrdersActivity.newIntentDetails(app, workOrderId, "WO-8", vehicleId, "Truck 8"))
        val review = app.getString(R.string.review_coverage)
        // The coverage text is matched as a substring of a screen text, and the click below uses
        // that whole text.
        waitFor("detail ") { host.texts().any { review in it } }
        host.click(host.texts().first { review in it })
        waitFor("warranties ") { "WarrantyFragment" in host.describe() && "Powertrain" in host.texts() } // GET vehicles/{id}/warranties
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

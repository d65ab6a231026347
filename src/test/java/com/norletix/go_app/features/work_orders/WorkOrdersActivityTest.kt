/*
 * Runs WorkOrdersActivity against a local API server that is started once for the class. Each test
 * creates its vehicle and work order on the server, reading ids from the JSON replies. It then
 * signs in, starts the activity with one of its intent builders (details, list or form) and waits
 * for texts on screen. The waits report the screen description and texts on failure, and the app
 * process is ended after every test.
 */
package com.norletix.go_app.features.work_orders

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import com.norletix.go_app.models.vehicle.Vehicle
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side-menu work-orders screen (WorkOrdersActivity): a list row opens its detail; a detail opens its vehicle's overview; a new order starts on the vehicle handed over. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WorkOrdersActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun detailOpensTheVehicle() {
        // Reads the id from the reply with a regex that allows whitespace around the colon; a
        // reply without one fails the test at the !!.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}"""))!!.groupValues[1].toInt()
        val workOrder = server.post("api/v2/work_orders", """{"work_order":{"number":"WO-7","vehicle_id":$vehicleId,"vehicle_name":"Truck 9"}}""")
        val workOrderId = Regex("\"id\"\\s*:\\s*(\\d+)").find(workOrder)!!.groupValues[1].toInt()
        StartScreens.startSignedIn(host, server.url)
        // Passes the order's id and number together with its vehicle's id and name.
        host.start(WorkOrdersActivity.newIntentDetails(app, workOrderId, "WO-7", vehicleId, "Truck 9"))

        val showMore = app.getString(R.string.fragment_work_order_details_show_more)
        assertTrue(host.describe() + host.texts(), host.waitUntil { showMore in host.texts() })
        // The vehicle name is only looked for after Show more is tapped.
        host.click(showMore)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Truck 9" in host.texts() })
        host.click("Truck 9")
        // Tapping the vehicle name must make the host's current activity a
        // VehicleOverviewActivity.
        assertTrue(host.describe(), host.waitUntil { host.activity is VehicleOverviewActivity })
    }

    /** From the side menu: the open work-order list shows a new order (sent as the app's form sends it); tapping it opens its detail. */
    @Test
    fun listRowOpensItsDetail() {
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}"""))!!.groupValues[1].toInt()
        server.post("api/v2/work_orders", """{"work_order":{"number":"WO-5","vehicle_id":$vehicleId,"work_order_status_id":1}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(WorkOrdersActivity.newIntentList(app, null, true))

        // The row is matched by substring, and the click below uses that row's full text.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { "WO-5" in it } })
        host.click(host.texts().first { "WO-5" in it })
        val showMore = app.getString(R.string.fragment_work_order_details_show_more)
        // Show more appears only on the detail, so seeing it proves the row opened it.
        assertTrue(host.describe() + host.texts(), host.waitUntil { showMore in host.texts() })
    }

    /** A new work order started for a vehicle (from an issue or a service reminder) opens its form on that vehicle. */
    @Test
    fun formStartsOnTheVehicleHandedOver() {
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 3"}}"""))!!.groupValues[1].toInt()
        StartScreens.startSignedIn(host, server.url)

        // Hands over a Vehicle built with the server's id and name, so the form can show it.
        host.start(WorkOrdersActivity.newIntentForm(app, null, Vehicle(id = vehicleId, name = "Truck 3")))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Truck 3" in host.texts() })
    }

    /** A detail's Comments lists the order's comments; one written in the comment form and saved is listed. */
    @Test
    fun detailTakesAComment() {
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 2"}}"""))!!.groupValues[1].toInt()
        val workOrderId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v2/work_orders", """{"work_order":{"number":"WO-2","vehicle_id":$vehicleId}}"""))!!.groupValues[1].toInt()
        StartScreens.startSignedIn(host, server.url)
        host.start(WorkOrdersActivity.newIntentDetails(app, workOrderId, "WO-2", vehicleId, "Truck 2"))
        val comments = app.getString(R.string.comments_plain_text)
        // While Comments is not visible, each poll scrolls every RecyclerView down 400 px and
        // returns false. The wait ends once the lower rows bring the text into view.
        assertTrue(host.describe() + host.texts(), host.waitUntil { comments in host.texts() || false.also { host.frontWindows().flatMap(host::descendants).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 400) } } })
        host.click(comments)
        // The button is looked up on the activity and must be shown before it is clicked.
        assertTrue(host.describe(), host.waitUntil { host.activity.findViewById<View>(R.id.fab)?.isShown == true })
        host.activity.findViewById<View>(R.id.fab)!!.performClick(); host.pump()
        val title = app.getString(R.string.fragment_comments_list_item_comment)
        assertTrue(host.describe() + host.texts(), host.waitUntil { title in host.texts() })
        // The comment field is the EditText whose parent holds a plain TextView with the comment
        // title. Other text fields in the windows are skipped.
        val field = host.frontWindows().flatMap(host::descendants).filterIsInstance<EditText>()
            .first { et -> host.descendants(et.parent as View).any { it is TextView && it !is EditText && it.text.toString() == title } }
        // Focus the field, set the text, then pump so the change is processed before Save is
        // tapped.
        field.requestFocus(); field.setText("Brakes checked"); host.pump()
        host.click("Save")
        // Passes once the comment shows and the form's title is gone: the form closed and the list
        // holds the new comment.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Brakes checked" in host.texts() && title !in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess

        /**
         * Installs the device key store before the server starts. Both happen once per class, so
         * all four tests share the server's data.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}

/*
 * Checks two parts of the work order status form. The first test posts a started order as riley,
 * marks it Completed from its detail, follows the meter alert into the status form, types an
 * odometer reading and reads the order back from the server. The second test inflates one form row
 * under the app's theme and checks that a repair priority class row tints its icon with the
 * class's colour.
 */
package com.norletix.go_app.features.work_orders.detail.work_order_status.form

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.*
import android.widget.*
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import com.norletix.go_app.views.list.form.FormViewHolder
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An account that requires a meter entry on completed work orders: completing an order asks for the reading in the status form, which saves both. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class WorkOrderStatusFormJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun completingAsksForTheMeter() {
        // One regex serves both answers: it takes the first numeric "id" in a posted JSON body, so
        // the vehicle id and the order id each come from their own response.
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""", login = "riley"))!!.groupValues[1]
        val orderId = id.find(server.post("api/v2/work_orders", """{"work_order":{"number":"WO-9","vehicle_id":$vehicleId,"work_order_status_id":1,"started_at":"2026-01-05T09:00:00Z"}}""", login = "riley"))!!.groupValues[1]
        // Signs in as riley, the same login the records were posted under, and the next wait holds
        // until the tab activity shows that sign-in has finished.
        AppHost.pointAppAt(host.app, server.url); host.start(); StartScreens.signIn(host, "riley", "riley-password")
        host.see { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
        host.start(WorkOrdersActivity.newIntentList(app, null, true))
        host.see { host.texts().any { "WO-9" in it } }; host.click(host.texts().first { "WO-9" in it })
        host.see { "Open" in host.texts() }; host.click("Open"); host.see { "Completed" in host.texts() }
        host.click("Completed"); host.click("Done")
        // The account asks for a reading before an order is completed: the alert's Edit opens the status form.
        host.see { app.getString(R.string.fragment_work_order_details_meter_entry_required) in host.texts() }; host.click(app.getString(R.string.edit_plain_text))
        val odometer = app.getString(R.string.odometer_plain_text)
        host.see { "WorkOrderStatusFormFragment" in host.describe() && odometer in host.texts() }
        host.type(odometer, "4321"); host.click(app.getString(R.string.save_plain_text))
        // The form leaving the screen is taken as the sign that Save went through, and only then
        // is the server read.
        host.see { "WorkOrderStatusFormFragment" !in host.describe() }
        val stored = server.get("api/v2/work_orders/$orderId", login = "riley")
        // After Completed is saved, the stored status id is expected to be 3, and the meter entry
        // must carry the typed 4321 inside one JSON object, as the regex allows no closing brace
        // between the key and the value.
        assertTrue(stored, "\"work_order_status_id\":3" in stored && Regex("\"meter_entry\":\\{[^}]*\"value\":4321").containsMatchIn(stored))
    }

    @Test
    fun thePriorityClassCircleTakesTheClassColour() {
        val themed = ContextThemeWrapper(app, app.resources.getIdentifier("Theme.AlviVio", "style", app.packageName))
        val binding = ItemFormBinding.inflate(LayoutInflater.from(themed))
        // The row model is bound directly through FormViewHolder with no screen around it, so only
        // the binding's icon colour filter is checked against a SRC_ATOP filter built from the
        // same hex colour.
        FormViewHolder(binding, null).bind(WorkOrderStatusFormBuilder().generateRepairPriorityClass("Emergency", "#D32F2F", false))
        assertEquals(PorterDuffColorFilter(Color.parseColor("#D32F2F"), PorterDuff.Mode.SRC_ATOP), binding.itemFormTxtIcon.colorFilter)
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

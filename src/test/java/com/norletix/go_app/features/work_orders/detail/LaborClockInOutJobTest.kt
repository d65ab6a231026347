package com.norletix.go_app.features.work_orders.detail

import android.view.*
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A technician of an account with labor clock in/out (casey, Shop Fleet) clocks in on a work order's service task, picked in its detail's SelectLaborServiceTaskDialogFragment, and out again through the labor form; the stored order's line holds the labor and its time entry. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class LaborClockInOutJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun top() = host.descendants(host.frontWindows().last()).filter { it is TextView && it.isShown }.map { "${(it as TextView).text}" }
    private fun shown(id: Int) = host.frontWindows().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
    private fun pick(text: String) = host.descendants(host.frontWindows().last()).first { it is TextView && it.isShown && "${it.text}" == text }.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick(); host.pump() }
    // a tap made while the detail's reload lands may go untaken: tapped again while the screen still asks for it, as a user would
    private fun tapUntil(tap: () -> Unit, done: () -> Boolean) { var at = 0L; host.see { done() || false.also { if (System.currentTimeMillis() - at > 3_000) { at = System.currentTimeMillis(); tap(); host.pump() } } } }

    @Test
    fun clockInOnAServiceTaskAndOut() {
        val vehicleId = JSONObject(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 91"}}""", login = "casey")).getInt("id")
        val wo = JSONObject(server.post("api/v2/work_orders", """{"work_order":{"number":"WO-91","vehicle_id":$vehicleId,"work_order_status_id":1,
            "work_order_line_items_attributes":[{"item_type":"ServiceTask","item_name":"Brake Job","type":"WorkOrderServiceTaskLineItem"}]}}""", login = "casey")).getInt("id")
        fun subs() = JSONObject(server.get("api/v2/work_orders/$wo", login = "casey")).getJSONArray("work_order_line_items").getJSONObject(0).optJSONArray("work_order_sub_line_items")
        fun entry() = subs()?.optJSONObject(0)?.optJSONArray("labor_time_entries")?.optJSONObject(0)
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "casey", "casey-password")
        host.see { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY } // one account: straight to the tabs
        host.start(WorkOrdersActivity.newIntentList(app, null, true))
        host.see { host.texts().any { "WO-91" in it } }; host.click(host.texts().first { "WO-91" in it })
        // A technician, on an open order of a vehicle they may update, starts work: the dialog lists the order's own service tasks under its number, after general labor (None).
        tapUntil({ if ("SelectLaborServiceTaskDialogFragment" !in host.describe()) shown(R.id.item_work_order_record_labor_btn_start)?.performClick() }) {
            listOf(app.getString(R.string.none_general_labor), app.getString(R.string.fragment_dialog_select_labor_service_work_order_format, "WO-91"), "Brake Job").all { it in top() } }
        pick("Brake Job"); host.click("Menu item selectable done")
        // Clocked in: the saved order (read back by the detail, which then hides its progress) holds Casey's open time entry on Brake Job.
        host.see { entry()?.let { it.optInt("contact_id") == 3 && it.isNull("ended_at") } == true && shown(R.id.fragment_detail_pb) == null && shown(R.id.item_work_order_record_labor_btn_stop) != null }
        val startedAt = entry()!!.getString("started_at")
        tapUntil({ if ("WorkOrderSubLineItemFormFragment" !in host.describe()) shown(R.id.item_work_order_record_labor_btn_stop)?.performClick() }) { host.nodeWithTag("save_button") != null }
        tapUntil({ host.nodeWithTag("save_button")?.config?.get(SemanticsActions.OnClick)?.action?.invoke() }) { entry()?.isNull("ended_at") == false }
        // Clocked out: the same entry is ended, no second labor line was made, and the detail offers to start again.
        val labor = subs()!!
        assertTrue("$labor", labor.length() == 1 && labor.getJSONObject(0).let { it.getString("type") == "WorkOrderLaborLineItem" && it.getInt("item_id") == 3 } && entry()!!.getString("started_at") == startedAt)
        host.see { shown(R.id.item_work_order_record_labor_btn_start) != null }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

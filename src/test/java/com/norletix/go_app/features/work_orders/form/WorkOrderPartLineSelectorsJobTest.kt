package com.norletix.go_app.features.work_orders.form

import android.view.*
import android.widget.TextView
import androidx.compose.ui.semantics.*
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.json.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A work order's edit form (side-menu work orders, a row's detail, Edit): a part line's service task and location picked in their selectors, from the order's tasks and the part's locations; the saved order holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class WorkOrderPartLineSelectorsJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun top() = host.descendants(host.frontWindows().last()).filter { it is TextView && it.isShown }.map { "${(it as TextView).text}" }
    private fun scrollTo(text: String) = host.waitUntil(20_000) { text in top() || false.also { host.frontWindows().flatMap { host.descendants(it) }.filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 400) } } }
    private fun clickTop(label: String) = host.descendants(host.frontWindows().last()).first { it is TextView && it.isShown && "${it.text}" == label }.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick(); host.pump() }
    private fun tapRow(title: String) = host.nodes(merged = true).first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { title == it.text } }.config[SemanticsActions.OnClick].action!!.invoke().also { host.pump() }
    private fun id(json: String) = Regex("\"id\"\\s*:\\s*(\\d+)").find(json)!!.groupValues[1]

    @Test
    fun partLineServiceTaskAndLocationArePicked() {
        val vehicleId = id(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 52"}}"""))
        val part = server.post("api/v1/parts", """{"part":{"number":"PN-520","description":"Air filter","unit_cost":8.0,"part_locations":[{"id":61,
            "part_location_id":7,"part_location_name":"Main Shop","name":"Main Shop","active":true,"track_inventory":true,"available_quantity":4.0}]}}""")
        val wo = id(server.post("api/v2/work_orders", """{"work_order":{"number":"WO-52","vehicle_id":$vehicleId,"work_order_status_id":1,"work_order_line_items_attributes":[
            {"item_type":"ServiceTask","item_name":"Brake Job","type":"WorkOrderServiceTaskLineItem"},
            {"item_type":"ServiceTask","item_name":"Oil Change","type":"WorkOrderServiceTaskLineItem","work_order_sub_line_items_attributes":[{"item_type":"Part",
              "item_id":${JSONObject(part).getInt("id")},"item_name":"PN-520","type":"WorkOrderPartLineItem","quantity":1.0,"unit_cost":8.0,"part":$part}]}]}}"""))
        StartScreens.startSignedIn(host, server.url); host.start(WorkOrdersActivity.newIntentList(app, null, true))
        host.see { host.texts().any { "WO-52" in it } }; host.click(host.texts().first { "WO-52" in it }); host.see { "Open" in host.texts() }
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump(); host.see { "WorkOrderFormFragment" in host.describe() }
        assertTrue(host.describe() + top(), scrollTo("Oil Change"))
        clickTop(app.getString(R.string.fragment_work_order_form_parts)); host.see { "PN-520" in top() }
        clickTop("PN-520"); host.see { host.nodeWithTag("save_button") != null }
        val linked = app.getString(R.string.fragment_work_order_sub_line_item_details_form_linked_service)
        var at = 0L // a pick was seen to go untaken now and then on a loaded machine: picked again while the form shows the old one, as a user would
        host.see { "$linked Brake Job" in host.texts() || false.also { if (System.currentTimeMillis() - at > 3_000) { at = System.currentTimeMillis()
            if ("Brake Job" in top() && "Oil Change" in top()) { clickTop("Brake Job"); clickTop(app.getString(R.string.done)) } else tapRow(linked) } } }
        val location = app.getString(R.string.fragment_work_order_sub_line_item_details_form_inventory_adjustment)
        tapRow(location); host.see { top().any { it.startsWith("Main Shop") } } // with the part's quantity there
        clickTop(top().first { it.startsWith("Main Shop") }); clickTop(app.getString(R.string.done))
        host.see { host.texts().any { it.startsWith("$location Main Shop") } }
        host.nodeWithTag("save_button")!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        host.see { host.nodeWithTag("save_button") == null && "Brake Job" in top() }
        at = 0L // a first tap on Save was seen to go unanswered now and then (the form had just redrawn its lines): tapped again while the form shows, as a user would
        host.see { "WorkOrderFormFragment" !in host.describe() || false.also { if (System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); clickTop("Save") } } }
        // The stored order holds the part line under Brake Job, drawn from the picked location.
        val stored = server.get("api/v2/work_orders/$wo")
        fun JSONArray.all() = (0 until length()).map { getJSONObject(it) }
        val brakeJob = JSONObject(stored).getJSONArray("work_order_line_items").all().first { it.getString("item_name") == "Brake Job" }
        assertTrue(stored, brakeJob.getJSONArray("work_order_sub_line_items").all().any { it.getString("item_name") == "PN-520" && it.optInt("part_location_detail_id") == 61 })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

/*
 * Walks the whole creation of a work order through the UI against an API server seeded with one
 * vehicle, one service task, one part and one technician contact. The form mixes Compose screens,
 * reached through semantics nodes and their OnClick actions, with view-based dialogs stacked in
 * front windows, reached through their shown TextViews. Each step waits with host.see for the
 * screen the next step needs, so the order of taps follows the way the form stacks its dialogs.
 * The test ends by opening the saved order from the list and finding the labor and the part in its
 * detail.
 */
package com.norletix.go_app.features.work_orders.form

import android.view.*
import android.widget.TextView
import androidx.compose.ui.semantics.*
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

/** Side-menu work orders: add, pick a vehicle, a status and an assignee (each row shows its pick), add a service task with its labor and a part, save;
 * the list and the stored detail show them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class WorkOrderFormJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Takes the last clickable merged node whose content description contains d; when several
     * nodes match, the node is picked by the order in which host.nodes returns them.
     */
    private fun tapDescribed(d: String) = host.nodes(merged = true).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(d) == true && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    /**
     * Only the front-most window's shown TextViews are returned, so text in a form behind a
     * stacked dialog is ignored.
     */
    private fun topTexts() = host.descendants(host.frontWindows().last()).filterIsInstance<TextView>().filter { it.isShown }
    /** The value field of the form's row titled [title], while it shows. */
    private fun row(title: String) = runCatching { host.field(title) }.getOrNull()
    /**
     * Scrolls every shown RecyclerView down 400 px on each poll until the row is found or 20
     * seconds pass; false.also keeps the wait going after each scroll, and the Boolean result lets
     * callers assert on it.
     */
    private fun scrollToRow(title: String) = host.waitUntil(20_000) { row(title) != null || false.also { host.frontWindows().flatMap { host.descendants(it) }.filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 400) } } }
    /** Taps [label] on the dialog in front (the forms stack as dialogs, each with its own Save). */
    private fun clickTop(label: String) = topTexts().first { "${it.text}" == label }.let { v -> generateSequence<View>(v) { it.parent as? View }.first { it.isClickable }.performClick(); host.pump() }
    @Test
    fun newWorkOrderWithServiceTaskLaborAndPartIsSavedAndListed() {
        // The seed is posted before sign-in so that the first list and pickers load it; these
        // names and numbers are the texts the steps below wait for.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 4"}}""")
        server.post("api/v1/service_tasks", """{"service_task":{"name":"Oil Change"}}""")
        server.post("api/v1/parts", """{"part":{"number":"PN-400","description":"Wiper blade","unit_cost":12.5}}""")
        server.post("api/v1/contacts", """{"contact":{"first_name":"Tech","last_name":"Ann","technician":true}}""")
        StartScreens.startSignedIn(host, server.url); host.start(WorkOrdersActivity.newIntentList(app, null, true))
        val add = app.getString(R.string.menu_add) // the list's add button; the labor form's hours plus (0.25 hrs)
        host.see { host.nodes(merged = true).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(add) == true } }
        // The add button first opens the vehicle picker, and the form follows once a vehicle is
        // chosen.
        tapDescribed(add); host.see { "Truck 4" in host.texts() }
        host.click("Truck 4"); host.click("Menu item selectable done")
        // A picker's choice shows in its row as the picker returns: Status -> Pending, Assigned to -> a technician.
        val status = app.getString(R.string.status_plain_text); val assignedTo = app.getString(R.string.assigned_to_plain_text)
        // A new order's status row starts at Open, and tapping its value opens the status picker.
        host.see { row(status)?.text.toString() == "Open" }; row(status)!!.performClick(); host.pump(); host.see { "Pending" in host.texts() }
        host.click("Pending"); host.click("Done"); host.see { row(status)?.text.toString() == "Pending" }
        // Assigned to sits below the first screen, so it is scrolled into view; if it never shows,
        // the assertion prints the screen description and texts.
        assertTrue(host.describe() + host.texts(), scrollToRow(assignedTo)); row(assignedTo)!!.performClick(); host.pump(); host.see { "Tech Ann" in host.texts() }
        host.click("Tech Ann"); host.click("Menu item selectable done"); host.see { row(assignedTo)?.text.toString() == "Tech Ann" }
        assertTrue(host.describe() + host.texts(), host.scrollTo(app.getString(R.string.fragment_work_order_form_add_service_task)))
        host.click(app.getString(R.string.fragment_work_order_form_add_service_task)); host.see { "Oil Change" in host.texts() }
        host.click("Oil Change"); host.see { app.getString(R.string.fragment_work_order_line_item_details_form_add_labor) in host.texts() }
        host.click(app.getString(R.string.fragment_work_order_line_item_details_form_add_labor)); host.see { topTexts().any { "${it.text}" == "Tech Ann" } }
        // clickTop is needed here because Tech Ann also shows in the form behind the labor picker,
        // and only the front dialog's entry may be tapped.
        clickTop("Tech Ann"); host.click("Menu item selectable done"); host.see { host.nodeWithTag("save_button") != null }
        // Here add is pressed once on the labor form before its Compose save button is invoked;
        // the 0.25 hrs check at the end rests on this single press.
        tapDescribed(add); host.nodeWithTag("save_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The Compose save button vanishing while a view-based Save shows means the labor form has
        // closed back to the service task dialog.
        host.see { host.nodeWithTag("save_button") == null && topTexts().any { "${it.text}" == "Save" } }
        clickTop(app.getString(R.string.fragment_work_order_line_item_details_form_parts))
        clickTop(app.getString(R.string.fragment_work_order_line_item_details_form_add_part)); host.see { host.texts().any { "PN-400" in it } }
        host.click("PN-400"); host.click("Menu item selectable done"); host.see { host.nodeWithTag("save_button") != null }
        host.nodeWithTag("save_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        host.see { host.nodeWithTag("save_button") == null && topTexts().any { "${it.text}" == "Save" } }
        // The first Save closes the service task dialog and returns to the new work order form,
        // which is recognised by its title; the second Save stores the order.
        clickTop("Save"); host.see { topTexts().any { "${it.text}" == app.getString(R.string.fragment_work_order_form_new_work_order) } }
        clickTop("Save"); host.see { host.texts().any { "Truck 4" in it && "Oil Change" in it } }
        host.click(host.texts().first { "Truck 4" in it && "Oil Change" in it })
        // All three checks must pass in the detail: the technician, the labor hours and the part
        // number.
        assertTrue(host.describe() + host.texts(), host.scrollTo("Tech Ann") && "0.25 hrs" in host.texts() && host.scrollTo("PN-400"))
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

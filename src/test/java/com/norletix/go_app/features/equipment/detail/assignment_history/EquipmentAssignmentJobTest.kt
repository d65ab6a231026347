/*
 * Three tests cover equipment assignment and linking. Two run the signed-in app against a local
 * API server: one assigns an equipment item to a contact from its detail's More actions and
 * follows the assignee into the assignment history, marked current; the other links an item to a
 * vehicle in its form, then opens the vehicle from the details. The third inflates one assignment
 * row under the app theme and binds it twice, checking the line's boldness for a current and then
 * a past assignment.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history

import android.app.Application
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemEquipmentAssignmentBinding
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An item's details -> More -> assign to a contact: the details name the contact, and its assignment history lists it, current; an item linked to a vehicle. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class EquipmentAssignmentJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }
    /**
     * Waits for the text, then clicks it; most steps are driven by visible text.
     */
    private fun tap(text: String) { check { text in host.texts() }; host.click(text) }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun equipmentIsAssignedToAContact() {
        // Posted as a vehicle operator, so Tech Ann is among the selectable contacts.
        server.post("api/v1/contacts", """{"contact":{"first_name":"Tech","last_name":"Ann","vehicle_operator":true}}""")
        server.post("api/v1/equipments", """{"equipment":{"name":"Drill 9","equipment_status_id":1}}""")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        tap(app.getString(R.string.fragment_browse_equipment))
        tap("Drill 9")
        check { "EquipmentDetailFragment" in host.describe() }
        tap(R.id.item_equipment_detail_header_btn_more)
        tap(app.getString(R.string.issue_resolve_assign_to_contact))
        // The contact is picked in the selector, then confirmed with the done menu item.
        tap("Tech Ann"); tap(R.id.menu_item_selectable_done)
        check { "SelectContactDialogFragment" !in host.describe() && "Tech Ann" in host.texts() } // the details, reloaded, name the assignee
        // The assigned-to row opens the assignment history.
        tap(app.getString(R.string.assigned_to_plain_text))
        check { "EquipmentAssignmentHistoryFragment" in host.describe() && "Tech Ann" in host.texts()
            && app.getString(R.string.fragment_equipment_assignment_history_current) in host.texts() }
    }

    @Test
    fun equipmentIsLinkedToAVehicle() { // in its form; the details' linked vehicle row then opens the vehicle
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9","meter_unit":"mi"}}""")
        server.post("api/v1/equipments", """{"equipment":{"name":"Jack 2","equipment_status_id":1}}""")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        tap(app.getString(R.string.fragment_browse_equipment)); tap("Jack 2")
        // The edit control is tapped by the text host.texts() lists for it.
        check { "EquipmentDetailFragment" in host.describe() }; tap("Detail menu btn edit")
        val title = app.getString(R.string.fragment_equipment_form_linked_vehicle); check { title in host.texts() } // its selector field, beside the title
        // Finds the EditText whose parent holds a TextView reading exactly the linked-vehicle
        // title, and clicks it to open the vehicle selector. If no field matches, first throws.
        host.frontWindows().flatMap { it.allViews.toList() }.filterIsInstance<android.widget.EditText>()
            .first { et -> (et.parent as android.view.ViewGroup).allViews.any { it is android.widget.TextView && it.text.toString() == title } }.performClick()
        tap("Truck 9"); tap(R.id.menu_item_selectable_done)
        tap(app.getString(R.string.save_plain_text))
        // The form must be gone and the details must show the linked vehicle.
        check { "EquipmentFormFragment" !in host.describe() && "Truck 9" in host.texts() }
        // Tapping the linked vehicle row opens its overview.
        tap("Truck 9")
        check { "VehicleOverviewFragment" in host.describe() }
    }

    @Test
    fun currentAssignmentLineIsBold() { // and a past one, bound next into the same row, is not
        // The theme is looked up by name, and the layout is inflated under it so its theme
        // attributes resolve.
        val themed = ContextThemeWrapper(app, app.resources.getIdentifier("Theme.AlviVio", "style", app.packageName))
        val binding = ItemEquipmentAssignmentBinding.inflate(LayoutInflater.from(themed))
        val line = binding.itemEquipmentAssignmentTxtUnassigned
        // Either fake-bold paint or a typeface with the BOLD bit counts; a null typeface counts as
        // NORMAL. For example, BOLD_ITALIC is 3, and 3 and 1 is nonzero, so it counts as bold.
        fun bold() = line.paint.isFakeBoldText || ((line.typeface?.style ?: Typeface.NORMAL) and Typeface.BOLD) != 0
        val holder = EquipmentAssignmentViewHolder(binding)
        // No deletedAt means a current assignment.
        holder.bind(EquipmentAssignment(createdAt = "2024-03-01T10:00:00.000Z"))
        assertTrue("current", bold())
        // Rebinding the same holder with a deletedAt checks that bold is turned off again, not
        // just never set.
        holder.bind(EquipmentAssignment(createdAt = "2024-03-01T10:00:00.000Z", deletedAt = "2024-04-01T10:00:00.000Z"))
        assertTrue("past", !bold())
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}

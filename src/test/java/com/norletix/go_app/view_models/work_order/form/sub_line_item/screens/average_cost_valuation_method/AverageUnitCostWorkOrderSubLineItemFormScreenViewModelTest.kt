/*
 * Builds the average unit cost sub line item form view model on real repositories whose API
 * interfaces are java.lang.reflect.Proxy objects. Each proxy logs the method name and its
 * arguments, minus the last one, into sent and returns a fixed answer. The saved state supplies
 * the inventory set, a vehicle, the new flag, work order 77 with one line item 501, and permission
 * to edit the linked service. The session reads an empty Account written as JSON. The part has one
 * active, tracked location 21 with 3 in stock at average cost 4.5. Quantity edits are given 600 ms
 * of looper time each before the state is read.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.LaborTimeEntryApi
import com.norletix.go_app.api.PartApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.api.request.LinkSubLineItemsRequest
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** Work order part sub line item under average unit cost: picking the location, the quantity against stock, linking a service task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AverageUnitCostWorkOrderSubLineItemFormScreenViewModelTest {
    /**
     * Shared by every proxy, in call order. Each entry is a method name with its argument list.
     */
    private val sent = mutableListOf<Pair<String, List<Any?>>>()
    private val part = Part(id = 4, partLocations = listOf(PartLocation(id = 21, active = true, trackInventory = true, availableQuantity = 3.0, averageUnitCost = 4.5)))

    /**
     * The handler ignores the arguments and answers by method name only. dropLast(1) removes the
     * last argument, which for a suspend method is its continuation.
     */
    private inline fun <reified T> api(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            sent += m.name to (args ?: arrayOf()).dropLast(1)
            answer(m.name)
        } as T

    private fun viewModel(set: InventorySet, isNew: Boolean): AverageUnitCostWorkOrderSubLineItemFormScreenViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("avg-cost", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the account is stored before the session is built from
        // these preferences.
        prefs.edit().putString("account", Gson().toJson(Account())).commit()
        val session = SessionService(context, prefs)
        // Every work order call answers Unit. The same proxy serves as both work order APIs of the
        // repository.
        val workOrders = api<WorkOrderApi> { Unit }
        return AverageUnitCostWorkOrderSubLineItemFormScreenViewModel(
            PartsModule(),
            SavedStateHandle(mapOf(
                "com.norletix.go_app.work_order_inventory_set" to set,
                "vehicle" to Vehicle(),
                "is_new" to isNew,
                "com.norletix.go_app.work_order" to WorkOrder(id = 77, workOrderLineItems = listOf(WorkOrderLineItem(id = Id.RemoteId(501), itemName = "Brakes"))),
                "can_edit_linked_service" to true,
            )),
            session,
            WorkOrderRepository(workOrders, workOrders, api<LaborTimeEntryApi> { error("unused") }),
            PartRepository(api<PartApi> { part }),
            QuantityAdjustmentTracker(session, PartsModule()),
            api<GetPartWarrantyOpportunities> { error("unused") },
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * isNew is true when every item has a local id, which includes an empty set. The selected
     * location is the first item's, or null when there are no items.
     */
    private fun set(vararg items: WorkOrderSubLineItem) = InventorySet(
        isNew = items.all { it.id is Id.LocalId }, type = WorkOrderSubLineItem.ItemType.PART, groupKey = "g1", title = "Filter",
        subTitle = null, part = part, workOrderLineItemId = null, partLocationDetailId = items.firstOrNull()?.partLocationDetailId,
        description = null, defaultImageUrl = null, items = items.toList(),
    )

    @Test
    fun aNewPartTakesItsOnlyLocationAndRefusesMoreThanIsInStock() {
        val vm = viewModel(set(), isNew = true)
        // The part's single active location is chosen at once, one unit at its average cost.
        with(vm.state.value) {
            assertEquals(21, location?.id)
            // One item at location 21, costed at that location's 4.5.
            assertEquals(listOf(21 to 4.5), editableInventorySet.items.map { it.partLocationDetailId to it.unitCost })
            assertEquals("1", quantity)
            assertTrue(didEditForm)
            assertFalse(exceededLocationQuantity)
        }
        fun typeQuantity(text: String) {
            vm.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.UpdateQuantity(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        typeQuantity("5")
        assertEquals("5", vm.state.value.quantity)
        // 5 is more than the 3 in stock, so the quantity is flagged and save is disabled.
        assertTrue(vm.state.value.exceededLocationQuantity)
        assertFalse(vm.state.value.saveButtonEnabled)
        typeQuantity("2")
        assertFalse(vm.state.value.exceededLocationQuantity)
        // Typing 2 replaces the quantity rather than adding to it: still one item.
        assertEquals(1, vm.state.value.editableInventorySet.items.size)

        // Leaving the edited form asks first.
        vm.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.BackClicked())
        // The form was edited, so going back opens a dialog first instead of leaving.
        assertTrue(vm.state.value.dialogState != null)
        vm.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.DismissDialog)
        assertEquals(null, vm.state.value.dialogState)
    }

    @Test
    fun linkingASavedSetToAServiceTaskLinksItsItemsOnTheServer() {
        val saved = WorkOrderSubLineItem(id = Id.RemoteId(900), itemType = "Part", quantity = 2.0, partLocationDetailId = 21, groupKey = "g1")
        val vm = viewModel(set(saved), isNew = false)
        val task = vm.state.value.workOrder.workOrderLineItems!!.single()
        vm.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(task))
        shadowOf(Looper.getMainLooper()).idle()

        // The only linkSubLineItems call carries work order 77, line item 501, and a request with
        // the saved item's id 900.
        assertEquals(listOf(77, 501, LinkSubLineItemsRequest(listOf(900))), sent.single { it.first == "linkSubLineItems" }.second)
        // The set and the state now point at the linked line item, and loading has ended.
        assertEquals(Id.RemoteId(501), vm.state.value.editableInventorySet.workOrderLineItemId)
        assertEquals("Brakes", vm.state.value.linkedLineItem?.itemName)
        assertTrue(vm.state.value.didEditForm)
        assertFalse(vm.state.value.isLoading)
    }

    @Test
    fun aSavedSetChangesByTheDifferenceFromItsSavedQuantity() {
        val saved = WorkOrderSubLineItem(id = Id.RemoteId(900), itemType = "Part", quantity = 2.0, unitCost = 3.0, partLocationDetailId = 21, groupKey = "g1")
        val vm = viewModel(set(saved), isNew = false)
        fun typeQuantity(text: String) {
            vm.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.UpdateQuantity(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        // 2 more than saved: one new item of 2 at the location's average cost; 3 are in stock.
        typeQuantity("4")
        // The saved item keeps its 2 at cost 3.0, and the extra 2 is a separate item at 4.5.
        assertEquals(listOf(2.0 to 3.0, 2.0 to 4.5), vm.state.value.editableInventorySet.items.map { it.quantity to it.unitCost })
        assertFalse(vm.state.value.exceededLocationQuantity)
        // 4 more than saved is more than the 3 in stock: refused, the set stays.
        typeQuantity("6")
        assertTrue(vm.state.value.exceededLocationQuantity)
        // The refused quantity leaves both items as they were.
        assertEquals(listOf(2.0, 2.0), vm.state.value.editableInventorySet.items.map { it.quantity })
        // Below the saved quantity: units come off the saved item.
        typeQuantity("1")
        // 1 is one below the saved 2, so the extra item is gone and only the saved item remains,
        // now at 1.
        assertEquals(listOf(1.0), vm.state.value.editableInventorySet.items.map { it.quantity })
        assertFalse(vm.state.value.exceededLocationQuantity)
    }
}

/*
 * Tests the LIFO/FIFO part sub line item form view model against an in-test `PartSetApi` and
 * recording API proxies. Every API call is appended to `sent` as its name and arguments, and the
 * asserts match those calls against the view model's state. `viewModel` builds the view model and
 * idles the main looper, so its first part set load has already happened when a test starts. One
 * test follows quantity changes for a new item against a single part set of 5. The other links a
 * saved item to the work order's only line item.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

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
import com.norletix.go_app.api.PartSetApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.api.request.LinkSubLineItemsRequest
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part_set.PartSetRepository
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
import kotlin.math.max

/** Work order part sub line item under LIFO/FIFO: the location's part sets fill the set, the quantity is checked against them, a service task is linked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifoFifoWorkOrderSubLineItemFormScreenViewModelTest {
    /**
     * Shared by the recording proxies and the hand-written `PartSetApi`; JUnit makes a new test
     * class instance per test, so each test starts with an empty list.
     */
    private val sent = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Part 4 with one active, inventory-tracked location 21; that location's id is what the view
     * model is expected to pass to `getPartSets`.
     */
    private val part = Part(id = 4, partLocations = listOf(PartLocation(id = 21, active = true, trackInventory = true)))

    /**
     * Unlike a throwing stub, this proxy records each call and returns `Unit`. `dropLast(1)`
     * removes the `Continuation` that suspend functions take as their last compiled parameter.
     * `args` is null for methods with no parameters, hence the empty array.
     */
    private inline fun <reified T> api(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            sent += m.name to (args ?: arrayOf()).dropLast(1); Unit
        } as T

    private fun viewModel(set: InventorySet, isNew: Boolean): LifoFifoWorkOrderSubLineItemFormScreenViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("lifo", Context.MODE_PRIVATE)
        // A default `Account` is written with `commit` before the session reads the same
        // preferences.
        prefs.edit().putString("account", Gson().toJson(Account())).commit()
        val session = SessionService(context, prefs)
        // One set of 5 at 12.50: what is left over after the asked quantity comes back as leftover.
        val partSets = object : PartSetApi {
            // Records the location and asked quantity, then returns one set, 31, with 5 available.
            // For example, asking for 3 gives a leftover of 2, and asking for 9 gives max(−4, 0) =
            // 0. The `!!` makes a null adjustment quantity throw.
            override suspend fun getPartSets(partLocationId: Int, adjustmentQuantity: Double?): List<PartSet> {
                sent += "getPartSets" to listOf(partLocationId, adjustmentQuantity)
                return listOf(PartSet(31, "2026-01-01", 4, 1250, availableQuantity = 5.0, leftoverQuantity = max(5.0 - adjustmentQuantity!!, 0.0)))
            }
        }
        // One proxy fills both `WorkOrderApi` parameters, so calls through either one are recorded
        // under the same names.
        val workOrders = api<WorkOrderApi>()
        return LifoFifoWorkOrderSubLineItemFormScreenViewModel(
            PartsModule(),
            SavedStateHandle(mapOf(
                "com.norletix.go_app.work_order_inventory_set" to set,
                "vehicle" to Vehicle(),
                "is_new" to isNew,
                "com.norletix.go_app.work_order" to WorkOrder(id = 77, workOrderLineItems = listOf(WorkOrderLineItem(id = Id.RemoteId(501), itemName = "Brakes"))),
                "can_edit_linked_service" to true,
            )),
            session,
            PartSetRepository(partSets),
            WorkOrderRepository(workOrders, workOrders, api<LaborTimeEntryApi>()),
            QuantityAdjustmentTracker(session, PartsModule()),
            api<GetPartWarrantyOpportunities>(),
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Wraps one item in a part `InventorySet` for group g1; it counts as new only when the item's
     * id is an `Id.LocalId`, and it takes its location detail id from the item.
     */
    private fun set(item: WorkOrderSubLineItem) = InventorySet(
        isNew = item.id is Id.LocalId, type = WorkOrderSubLineItem.ItemType.PART, groupKey = "g1", title = "Filter", subTitle = null,
        part = part, workOrderLineItemId = null, partLocationDetailId = item.partLocationDetailId, description = null,
        defaultImageUrl = null, items = listOf(item),
    )

    @Test
    fun aNewPartTakesOneUnitFromItsLocationsPartSetsThenTheTypedQuantity() {
        val vm = viewModel(set(WorkOrderSubLineItem(itemType = "Part", itemId = 4, groupKey = "g1")), isNew = true)
        // The first load asks location 21 for quantity 1, the default for a new item.
        assertEquals("getPartSets" to listOf(21, 1.0), sent.first())
        with(vm.state.value) {
            assertEquals(21, location?.id)
            // The set's `1250` comes back as a unit cost of 12.5 on one item taken from set 31
            // with quantity 1.
            assertEquals(listOf(Triple(31, 1.0, 12.5)), editableInventorySet.items.map { Triple(it.inventorySetId, it.quantity, it.unitCost) })
            assertEquals("1", quantity)
        }
        // Advances the main looper clock by 600 ms, so any work the quantity change schedules with
        // a delay also runs before the checks.
        fun typeQuantity(text: String) {
            vm.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.UpdateQuantity(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        typeQuantity("3")
        // The typed quantity becomes the adjustment quantity of a fresh `getPartSets` call for the
        // same location.
        assertEquals("getPartSets" to listOf(21, 3.0), sent.last())
        assertEquals(listOf(3.0), vm.state.value.editableInventorySet.items.map { it.quantity })
        assertFalse(vm.state.value.exceededLocationQuantity)
        assertTrue(vm.state.value.didEditForm)
        // More than the sets hold: what there is, flagged.
        typeQuantity("9")
        assertEquals(listOf(5.0), vm.state.value.editableInventorySet.items.map { it.quantity })
        assertTrue(vm.state.value.exceededLocationQuantity)
        assertFalse(vm.state.value.saveButtonEnabled)
    }

    @Test
    fun linkingASavedSetToAServiceTaskLinksItsItemsOnTheServer() {
        // The item has remote id 900 and location detail 21, so the set is not new and its item
        // can be linked on the server.
        val vm = viewModel(set(WorkOrderSubLineItem(id = Id.RemoteId(900), itemType = "Part", quantity = 2.0, partLocationDetailId = 21, groupKey = "g1")), isNew = false)
        vm.onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(vm.state.value.workOrder.workOrderLineItems!!.single()))
        shadowOf(Looper.getMainLooper()).idle()
        // Expects work order 77, line item 501 and a request listing sub line item 900, with the
        // dropped `Continuation` left out.
        assertEquals(listOf(77, 501, LinkSubLineItemsRequest(listOf(900))), sent.single { it.first == "linkSubLineItems" }.second)
        assertEquals("Brakes", vm.state.value.linkedLineItem?.itemName)
        assertTrue(vm.state.value.didEditForm)
    }
}

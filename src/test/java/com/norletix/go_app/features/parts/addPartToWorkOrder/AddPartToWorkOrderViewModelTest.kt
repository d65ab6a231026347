/*
 * Tests AddPartToWorkOrderViewModel through its real repositories over fake APIs. Dynamic proxies
 * answer the work-order, part and labor calls, and a hand-written PartSetApi answers part-set
 * requests. Both record each call's method name and arguments in `sent`. The account is written as
 * JSON to preferences that SessionService reads. Each test sends form events, waits for the Saved
 * state, then checks which call went out and its payload: "update" with the whole work order when
 * no service task is chosen, and "updateLineItem" with that task's line item when one is.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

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
import com.norletix.go_app.api.PartSetApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.part_set.PartSetRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Parts: adding a part at a location to an open work order, with or without a service task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPartToWorkOrderViewModelTest {
    /**
     * Tests pick calls with single or none, so a repeated or missing call fails the assertion.
     */
    private val sent = java.util.concurrent.CopyOnWriteArrayList<Pair<String, List<Any?>>>() // the view model calls from its own threads

    /**
     * Null args, as for a call with no parameters, become an empty array. A suspend function
     * called through a proxy gets its continuation as its last argument, so dropLast(1) keeps just
     * the real ones. The answer's value is returned at once as the call's result.
     */
    private inline fun <reified T> api(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: arrayOf()
            answer(m.name, a).also { sent += m.name to a.dropLast(1) }
        } as T

    /**
     * Up to 60 rounds of running main-looper work, checking, then sleeping 50 ms, about three
     * seconds in all. It returns quietly when time runs out, so a wait that never holds shows up
     * as a failed assertion after it.
     */
    private fun until(check: () -> Boolean) {
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    /**
     * Builds the view model for one account, one part and the part sets its location returns, and
     * comes back once the part has been fetched.
     */
    private fun viewModel(account: Account, part: Part, sets: List<PartSet>): AddPartToWorkOrderViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The preferences file is named after the valuation method, and commit writes the account
        // before SessionService reads it.
        val prefs = context.getSharedPreferences("add-part-${account.inventoryValuationMethod}", Context.MODE_PRIVATE)
        prefs.edit().putString("account", Gson().toJson(account)).commit()
        // "update" answers with its second argument, the work order as sent, and every other call
        // answers Unit. The same proxy serves both work-order API slots.
        val workOrders = api<WorkOrderApi> { name, a -> if (name == "update") a[1] else Unit }
        // partId 4 and partLocationId 21 match the Part and location that each test builds. The
        // wait after construction ends once a "get" call has been recorded.
        return AddPartToWorkOrderViewModel(
            SavedStateHandle(mapOf("partId" to 4, "partLocationId" to 21)),
            SessionService(context, prefs),
            WorkOrderRepository(workOrders, workOrders, api<LaborTimeEntryApi> { _, _ -> error("unused") }),
            PartRepository(api<PartApi> { _, _ -> part }),
            PartSetRepository(object : PartSetApi {
                // Records the location and adjustment quantity asked for, then returns the given
                // sets.
                override suspend fun getPartSets(partLocationId: Int, adjustmentQuantity: Double?): List<PartSet> {
                    sent += "getPartSets" to listOf(partLocationId, adjustmentQuantity)
                    return sets
                }
            }),
            PartsModule(),
            Dispatchers.Unconfined,
        ).also { until { sent.any { it.first == "get" } } }
    }

    /** An untracked part at location 21; work order WO-77, with the service task Brakes (501), is chosen. */
    private fun workOrderWithAServiceTaskChosen(): Pair<AddPartToWorkOrderViewModel, WorkOrderLineItem> {
        // An untracked location, so saving takes the part's own unit cost with no inventory set
        // and asks for no part sets.
        val part = Part(id = 4, unitCost = 9.0, partLocations = listOf(PartLocation(id = 21, active = true, trackInventory = false)))
        val vm = viewModel(Account(), part, emptyList())
        val task = WorkOrderLineItem(id = Id.RemoteId(501), itemName = "Brakes")
        // Choosing a work order is sent as the work-order list's Done event.
        vm.onEvent(Event.WorkOrderList.Done(DisplayWorkOrder(WorkOrder(id = 77, number = "WO-77", workOrderLineItems = listOf(task)))))
        return vm to task
    }

    @Test
    fun partSetsGoToTheWorkOrderEachAsItsOwnInventorySet() {
        // LIFO valuation with the advanced valuation methods setting turned on for parts
        // inventory.
        val account = Account(
            inventoryValuationMethod = Account.InventoryValuationMethod.LIFO,
            moduleSettings = hashMapOf("parts_inventory" to hashMapOf("advanced_inventory_valuation_methods" to true)),
        )
        // A tracked location with 8 available, which puts the form in its Advanced state once sets
        // load.
        val part = Part(id = 4, unitCost = 9.0, partLocations = listOf(PartLocation(id = 21, active = true, trackInventory = true, availableQuantity = 8.0)))
        // Set 31 has 3 available at 1250; set 32 has 2 available and 1 left over at 900.
        val vm = viewModel(account, part, listOf(
            PartSet(31, "2026-01-01", 4, 1250, availableQuantity = 3.0),
            PartSet(32, "2026-01-02", 4, 900, availableQuantity = 2.0, leftoverQuantity = 1.0),
        ))
        vm.onEvent(Event.WorkOrderList.Done(DisplayWorkOrder(WorkOrder(id = 77, number = "WO-77"))))
        vm.onEvent(Event.Form.UpdateQuantity(4.0))
        // Waits for part sets asked at location 21 with adjustment 4.0, and for the Advanced form
        // to show quantity 4.0.
        until { sent.any { it == ("getPartSets" to listOf(21, 4.0)) } && (vm.state.value as UiState.Form).formState.let { it is FormState.Advanced && it.quantity == 4.0 } }
        vm.onEvent(Event.Form.Save)
        until { vm.state.value == UiState.Saved }

        // No service task: the part goes on the work order itself, one sub line item a part set.
        val saved = sent.single { it.first == "update" }.second[1] as WorkOrder
        assertEquals(77, saved.id)
        val items = saved.workOrderSubLineItemsAttributes!!
        // A quantity of 4 is saved as 3 from set 31 and 1 from set 32.
        assertEquals(listOf(31, 32), items.map { it.inventorySetId })
        assertEquals(listOf(3.0, 1.0), items.map { it.quantity })
        // Costs 1250 and 900 come back as 12.5 and 9.0.
        assertEquals(listOf(12.5, 9.0), items.map { it.unitCost })
        // Every sub line item is for part 4 at detail 21, and all share one non-null group key.
        assertTrue(items.all { it.itemId == 4 && it.partLocationDetailId == 21 && it.groupKey == items[0].groupKey && it.groupKey != null })
    }

    @Test
    fun aPartLinkedToAServiceTaskGoesOnThatLineItem() {
        val (vm, task) = workOrderWithAServiceTaskChosen()
        vm.onEvent(Event.Form.TappedServiceTask)
        // The task list shows the chosen work order's line items by name.
        assertEquals(listOf("Brakes"), (vm.state.value as UiState.ServiceTaskList).serviceTasks.map { it.name })
        vm.onEvent(Event.ServiceTaskList.Done(DisplayServiceTask(task, "$")))
        vm.onEvent(Event.Form.UpdateQuantity(2.0))
        vm.onEvent(Event.Form.Save)
        until { vm.state.value == UiState.Saved }

        // The line-item call's first three arguments are the work order id, the line item id and
        // the line item.
        val (workOrderId, lineItemId, lineItem) = sent.single { it.first == "updateLineItem" }.second
        assertEquals(listOf(77, 501), listOf(workOrderId, lineItemId))
        val item = (lineItem as WorkOrderLineItem).workOrderSubLineItemsAttributes!!.single()
        // The unit cost 9.0 is the part's own; there is no inventory set because the location is
        // untracked.
        assertEquals(listOf(4, 21, 2.0, 9.0, null), listOf(item.itemId, item.partLocationDetailId, item.quantity, item.unitCost, item.inventorySetId))
        assertTrue(sent.none { it.first == "update" || it.first == "getPartSets" })
    }

    @Test
    fun anotherWorkOrderChosenAfterAServiceTaskGetsThePartOnItself() {
        val (vm, task) = workOrderWithAServiceTaskChosen()
        vm.onEvent(Event.Form.TappedServiceTask)
        vm.onEvent(Event.ServiceTaskList.Done(DisplayServiceTask(task, "$")))
        // Choosing WO-88 after a task was picked on WO-77.
        vm.onEvent(Event.Form.TappedWorkOrder)
        vm.onEvent(Event.WorkOrderList.Done(DisplayWorkOrder(WorkOrder(id = 88, number = "WO-88"))))
        vm.onEvent(Event.Form.Save)
        until { vm.state.value == UiState.Saved }

        // The first work order's service task is not carried over to the second one.
        assertEquals(88, (sent.single { it.first == "update" }.second[1] as WorkOrder).id)
        assertTrue(sent.none { it.first == "updateLineItem" })
    }

    @Test
    fun aServiceTaskPickedAfterTheQuantitySavesTheQuantityTheFormShows() {
        val (vm, task) = workOrderWithAServiceTaskChosen()
        vm.onEvent(Event.Form.UpdateQuantity(5.0))
        vm.onEvent(Event.Form.TappedServiceTask)
        vm.onEvent(Event.ServiceTaskList.Done(DisplayServiceTask(task, "$")))
        // Reads the quantity the Static form shows after the task is picked, which the save must
        // send instead of assuming 5.0.
        val shown = ((vm.state.value as UiState.Form).formState as FormState.Static).quantity
        vm.onEvent(Event.Form.Save)
        until { vm.state.value == UiState.Saved }

        val lineItem = sent.single { it.first == "updateLineItem" }.second[2] as WorkOrderLineItem
        assertEquals(shown, lineItem.workOrderSubLineItemsAttributes!!.single().quantity)
    }
}

/*
 * Drives the labor sub line item form view model only through `onEvent`, then reads its `state`
 * and the view events it sends. Every repository is built over proxy APIs that throw on any call,
 * so a passing run also shows that no API was called. Each event is followed by idling the main
 * looper so that work the view model posts there finishes before the asserts. The first test
 * follows back, dismiss-dialog and confirmed-back events around an edit. The second sets labor
 * start and end times and checks the hours they produce.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.LaborTimeEntryApi
import com.norletix.go_app.api.ServiceTaskApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date

/** Labor sub line item form: leaving an edited form asks first; "Keep editing" stays, "Discard" leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaborWorkOrderSubLineItemFormViewModelTest {
    /**
     * Builds a `java.lang.reflect.Proxy` for interface `T` whose every method throws `error`
     * naming the method, so any call on an API the test expects to stay untouched fails the test;
     * `T` has to be an interface for `Proxy` to accept it.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not expected: ${m.name}") } as T

    @Test
    fun backOnAnEditedFormShowsTheCancelDialogAndOnlyAConfirmedBackLeaves() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Uses `commit`, not `apply`, so the JSON for the account and the blank user is on disk
        // before `SessionService` is built on the same preferences.
        val prefs = context.getSharedPreferences("labor-test", Context.MODE_PRIVATE)
        prefs.edit().putString("account", Gson().toJson(Account(currencySymbol = "$"))).putString("user", Gson().toJson(User())).commit()
        // The map stands in for the navigation arguments: a sub line item with quantity 1 and unit
        // cost 20, a vehicle, a work order and permission to edit the linked service.
        val vm = LaborWorkOrderSubLineItemFormViewModel(
            SavedStateHandle(mapOf(
                "com.norletix.go_app.work_order_sub_line_item" to WorkOrderSubLineItem(itemType = "Contact", quantity = 1.0, unitCost = 20.0),
                "vehicle" to Vehicle(),
                "com.norletix.go_app.work_order" to WorkOrder(),
                "can_edit_linked_service" to true,
            )),
            SessionService(context, prefs),
            WorkOrderRepository(unused<WorkOrderApi>(), unused<WorkOrderApi>(), unused<LaborTimeEntryApi>()),
            ServiceTaskRepository(unused<ServiceTaskApi>()),
            LaborHoursTracker(),
        )
        // Every view event the view model sends is appended here, in order, and the asserts read
        // it by type.
        val sent = mutableListOf<LaborWorkOrderSubLineItemFormScreenViewEvent>()
        // `Dispatchers.Unconfined` starts collecting at once on this thread, before the first
        // `onEvent`, so events sent by the later calls land in `sent` without any extra
        // dispatching.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { vm.events.collect { sent += it } }
        // Sends one event, then runs everything queued on the main looper, so the state and `sent`
        // already reflect that event when the next line checks them.
        fun on(event: LaborWorkOrderSubLineItemFormScreenEvent) {
            vm.onEvent(event)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Nothing edited: back leaves at once.
        on(LaborWorkOrderSubLineItemFormScreenEvent.BackClicked())
        // Exactly one `Dismiss` is expected; the list is cleared so the later checks that nothing
        // was sent start from empty.
        assertEquals(1, sent.count { it is LaborWorkOrderSubLineItemFormScreenViewEvent.Dismiss })
        sent.clear()

        on(LaborWorkOrderSubLineItemFormScreenEvent.UpdateNote("changed brake pads"))
        on(LaborWorkOrderSubLineItemFormScreenEvent.BackClicked())
        // With an edit made, a plain back only opens the cancel dialog and sends no view event.
        assertEquals(WorkOrderSubLineItemFormScreenDialog.CancelDialog, vm.state.value.dialogState)
        assertEquals(emptyList<Any>(), sent)
        // "Keep editing" closes the dialog and keeps the edit.
        on(LaborWorkOrderSubLineItemFormScreenEvent.DismissDialog)
        // Dismissing the dialog clears `dialogState` and leaves the edited description in place.
        assertNull(vm.state.value.dialogState)
        assertEquals("changed brake pads", vm.state.value.editableSubLineItem.description)
        assertEquals(emptyList<Any>(), sent)
        // "Discard" is the confirmed back, which leaves.
        on(LaborWorkOrderSubLineItemFormScreenEvent.BackClicked(confirmed = true))
        assertEquals(1, sent.count { it is LaborWorkOrderSubLineItemFormScreenViewEvent.Dismiss })
        // Stops the collector so that its coroutine does not outlive the test.
        collector.cancel()
    }

    @Test
    fun changedLaborTimesCountAsAnEditAndSetTheHours() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("labor-test", Context.MODE_PRIVATE)
        prefs.edit().putString("account", Gson().toJson(Account(currencySymbol = "$"))).putString("user", Gson().toJson(User())).commit()
        val vm = LaborWorkOrderSubLineItemFormViewModel(
            SavedStateHandle(mapOf(
                "com.norletix.go_app.work_order_sub_line_item" to WorkOrderSubLineItem(itemType = "Contact", quantity = 1.0, unitCost = 20.0),
                "vehicle" to Vehicle(),
                "com.norletix.go_app.work_order" to WorkOrder(),
                "can_edit_linked_service" to true,
            )),
            SessionService(context, prefs),
            WorkOrderRepository(unused<WorkOrderApi>(), unused<WorkOrderApi>(), unused<LaborTimeEntryApi>()),
            ServiceTaskRepository(unused<ServiceTaskApi>()),
            LaborHoursTracker(),
        )
        fun on(event: LaborWorkOrderSubLineItemFormScreenEvent) {
            vm.onEvent(event)
            shadowOf(Looper.getMainLooper()).idle()
        }
        on(LaborWorkOrderSubLineItemFormScreenEvent.UpdateSetLaborTimeEntry(true))
        on(LaborWorkOrderSubLineItemFormScreenEvent.UpdateLaborStartTime(Date(0)))
        // End time is 2 × 3,600,000 + 30 × 60,000 = 9,000,000 ms after the start at epoch 0, which
        // is 2.5 hours and is expected back as the string "2.5".
        on(LaborWorkOrderSubLineItemFormScreenEvent.UpdateLaborEndTime(Date(2 * 3_600_000L + 30 * 60_000L)))
        assertEquals("2.5", vm.state.value.hours)
        // Back after changing the times asks before dropping them.
        on(LaborWorkOrderSubLineItemFormScreenEvent.BackClicked())
        // Only time events were sent, so the cancel dialog shows that changed times alone mark the
        // form as edited.
        assertEquals(WorkOrderSubLineItemFormScreenDialog.CancelDialog, vm.state.value.dialogState)
    }
}

/*
 * Constructs ServiceEntryLineItemDetailsFormViewModel directly for a line item made from task 10.
 * It checks the cost totals, the saved item, where a new task is placed and a validation error
 * that blocks the save. Saves are seen through saveLineItem after idling the main looper.
 */
package com.norletix.go_app.view_models.service_entry.form.line_item

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import com.norletix.go.common.model.Account
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.features.service_entries.form.line_item.ServiceEntryLineItemDetailsFormBuilder
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Service entry line item form: costs giving the subtotal, saving the edited item, and the reason-for-repair rule that blocks the save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceEntryLineItemDetailsFormViewModelTest {
    @Before
    fun app() { // the form builder reads AlviVioApplication.applicationContext(); back it with the test application
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(AlviVioApplication(), RuntimeEnvironment.getApplication())
    }

    /**
     * Each form edits a line item created from task 10 on vehicle 3. Its custom field API is a
     * default fake that throws on any call.
     */
    private fun form(account: Account, entry: ServiceEntry = ServiceEntry(id = 1)) = ServiceEntryLineItemDetailsFormViewModel(entry,
        ServiceEntryLineItem.createFromServiceTask(ServiceTask(id = 10, name = "Oil")), Vehicle(id = 3), false, account,
        CustomFieldRepository(fake<CustomFieldApi>()))

    @Test
    fun costsMakeTheSubtotalAndTheEditedItemIsSaved() {
        val vm = form(Account(currencySymbol = "$"))
        // With the account's $ symbol, the test expects $40 to be read as 40 and $25.50 as 25.5,
        // so the subtotal goes from 40 to 65.5.
        vm.valueUpdated(ServiceEntryLineItemDetailsFormBuilder.FormKey.LABOR.key, "$40", true)
        assertEquals(40.0, vm.serviceEntryLineItem.subtotal!!, 1e-9)
        vm.valueUpdated(ServiceEntryLineItemDetailsFormBuilder.FormKey.PARTS.key, "$25.50", true)
        assertEquals(65.5, vm.serviceEntryLineItem.subtotal!!, 1e-9)
        // One issue has id 5 and the other has none. Only id 5 reaches the saved issueIds.
        vm.valueUpdated(ServiceEntryLineItemDetailsFormBuilder.FormKey.RESOLVED_ISSUES.key, listOf(Issue(id = 5), Issue()), true)

        vm.validateFormForSave()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = vm.saveLineItem.value!!.peekContent()
        // Task id 10 comes from the task the line item was created from.
        assertEquals(listOf(40.0, 25.5, 10), listOf(saved.laborCost, saved.partsCost, saved.serviceTaskId))
        assertEquals(listOf(5), saved.issueIds)
    }

    @Test
    fun aChosenTaskIsPlacedAfterTheEntrysLastLineItem() {
        // The entry already holds positions 1, 2 and 3, so the chosen task lands at position 4.
        val vm = form(Account(), ServiceEntry(id = 1, serviceEntryLineItems = listOf(1, 2, 3).map { ServiceEntryLineItem(position = it) }))
        vm.onItemSelected("", ServiceTask(id = 11, name = "Brakes"))
        assertEquals(4, vm.serviceEntryLineItem.position)
    }

    @Test
    fun aMissingReasonForRepairBlocksTheSaveWhenTheAccountRequiresIt() {
        // The account carries a reason-for-repair requirement, and nothing in this test sets a
        // reason.
        val vm = form(Account(requireVmrsReasonForRepairAsOf = "2000-01-01T00:00:00.000Z"))
        vm.validateFormForSave()
        shadowOf(Looper.getMainLooper()).idle()
        // No line item is posted, and the only validation error is the missing reason for repair.
        assertNull(vm.saveLineItem.value)
        assertEquals(listOf(FormValidationError.RequireReasonForRepair), vm.validationErrors.value)
    }
}

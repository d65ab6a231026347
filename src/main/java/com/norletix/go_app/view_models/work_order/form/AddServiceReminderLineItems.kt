/*
 * Fetches the reminders for the ids concurrently, turns them into line items, appends those to the
 * editable work order and reloads the form.
 */
package com.norletix.go_app.view_models.work_order.form

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun WorkOrderFormViewModel.addServiceReminderLineItems(ids: List<Int>) {
    // awaitAll keeps the order of the ids and throws on the first fetch that fails, so no items
    // are added.
    val serviceReminders = ids.map { id ->
        viewModelScope.async { fetchServiceReminder(id) }
    }.awaitAll()
    val workOrderLineItems = convertServiceRemindersToWorkOrderLineItemUseCase.convert(
        serviceReminders = serviceReminders
    )
    val workOrder = editableWorkOrder

    // The new items go after the existing ones, so 2 existing plus 3 new gives 5. A null list
    // takes the new items alone.
    val newLineItems = workOrder.workOrderLineItems
        ?.toMutableList()
        ?.apply { addAll(workOrderLineItems) }
        ?: workOrderLineItems
    val workOrderWithNewLineItems = workOrder.copy(workOrderLineItems = newLineItems)
    reloadForm(workOrderWithNewLineItems)
}

/*
 * Does nothing until the returned flow is collected, then posts the amended work order as a
 * one-shot event instead of emitting values.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.models.work_order.WorkOrder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches the service reminders behind the given alerts, appends them as line items
 * to the work order and opens the work order form.
 */
internal fun VehicleOverviewViewModel.addRemindersToExistingWorkOrder(
    alerts: List<VehicleAlert>,
    workOrder: WorkOrder,
): Flow<Unit> = flow {
    // Only service-reminder alerts that carry an id take part; every other alert is dropped
    // silently.
    val serviceReminderIds = alerts
        .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
        .mapNotNull { it.id }
    // Each reminder is fetched in its own concurrent async call; awaitAll returns them in id
    // order, or rethrows the first failure, which stops the form opening.
    val serviceReminders = serviceReminderIds.map {
        viewModelScope.async { serviceReminderRepository.getServiceReminder(it) }
    }.awaitAll()
    val lineItems = convertServiceRemindersToWorkOrderLineItemUseCase.convert(serviceReminders)
    // Existing line items come first, then the new ones; a null list is replaced by the new items
    // alone.
    val modifiedLineItems = workOrder.workOrderLineItems?.plus(lineItems) ?: lineItems
    _openWorkOrderForm.postValue(
        SingularEvent(workOrder.copy(workOrderLineItems = modifiedLineItems)),
    )
}

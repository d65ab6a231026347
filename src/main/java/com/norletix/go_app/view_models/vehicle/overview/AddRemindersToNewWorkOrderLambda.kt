/*
 * Turns the selected service reminders into work order line items and posts them as a one-shot
 * event, along with the vehicle id, the account's tax settings and the current user.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun VehicleOverviewViewModel.addRemindersToNewWorkOrderLambda(
        selectedReminders: List<VehicleAlert>,
        vehicleId: Int,
) {
    // Other alert types and alerts without an id drop out. If none remain, the event is still
    // posted, with whatever the converter returns for an empty list.
    val serviceReminderIds = selectedReminders
            .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
            .mapNotNull { it.id }
        // The fetches run concurrently, and awaitAll returns their results in id order. If any
        // fetch fails, awaitAll throws and no event is posted.
        val listOfServiceReminders = serviceReminderIds.map {
            viewModelScope.async { fetchServiceReminderForNewWorkOrder(it) }
        }.awaitAll()

        val workOrderLineItems = convertServiceRemindersToWorkOrderLineItemUseCase.convert(listOfServiceReminders)

        _addLineItemsToNewWorkOrder.postValue(
            SingularEvent(
                VehicleOverviewViewModel.AddLineItemsToNewWorkOrder(
                    workOrderLineItems,
                    vehicleId,
                    sessionService.account.taxSettings,
                    sessionService.user,
                ),
            ),
        )
}

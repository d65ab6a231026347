/*
 * Runs only when the returned flow is collected and emits no values; its result is the amended
 * service entry, posted as a one-shot event.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches the service reminders behind the given alerts, appends them as line items
 * to the service entry and opens the service entry form.
 */
internal fun VehicleOverviewViewModel.addRemindersToExistingServiceEntry(
    alerts: List<VehicleAlert>,
    serviceEntry: ServiceEntry,
): Flow<Unit> = flow {
    // Alerts of any other type, and reminder alerts without an id, are dropped without notice.
    val serviceReminderIds = alerts
        .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
        .mapNotNull { it.id }
    // Fetches run concurrently in viewModelScope, and awaitAll keeps the order of the ids; if any
    // fetch throws, awaitAll rethrows and no form is opened.
    val serviceReminders = serviceReminderIds.map {
        viewModelScope.async { serviceReminderRepository.getServiceReminder(it) }
    }.awaitAll()
    val lineItems = convertServiceRemindersToServiceEntryLineItemUseCase.convert(serviceReminders)
    // Existing items stay first: 2 existing plus 3 new gives 5 items; a null list yields only the
    // new ones.
    val modifiedLineItems = serviceEntry.serviceEntryLineItems?.plus(lineItems) ?: lineItems
    _openServiceEntryForm.postValue(
        SingularEvent(serviceEntry.copy(serviceEntryLineItems = modifiedLineItems)),
    )
}

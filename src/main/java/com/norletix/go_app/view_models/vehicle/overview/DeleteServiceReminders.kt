/*
 * Deletes the service-reminder alerts in a list concurrently, then posts one success toast after
 * every deletion has finished.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun VehicleOverviewViewModel.deleteServiceReminders(
    alerts: List<VehicleAlert>,
) {
    // Delete every service reminder in parallel and wait until all are done
    alerts.filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
        .mapNotNull { it.id }.map {
            // Each deletion runs as its own coroutine in viewModelScope, and alerts whose id is
            // null were already dropped by mapNotNull.
            viewModelScope.async { deleteServiceReminder(it) }
        }.awaitAll()

    // This is reached only if no deletion threw, because awaitAll rethrows the first failure;
    // postValue also works from a background thread.
    _showToast.postValue(
        SingularEvent(
            UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_snooze_reminders_succeeded),
        ),
    )
}

/*
 * Builds a cold flow that, each time it is collected, starts one watch job per service-reminder
 * alert with an id, waits for them, then posts a success toast.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * The jobs run in viewModelScope, so cancelling the collector stops only the waiting, not the
 * watches.
 */
internal fun VehicleOverviewViewModel.startWatchingServiceReminders(alerts: List<VehicleAlert>): Flow<Unit> = flow {
    // Watch every service reminder in parallel and wait until all of them are done
    alerts
        .filter { alert -> alert.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
        .mapNotNull { it.id }
        .map { id -> viewModelScope.launch(block = WatchServiceReminderBlock(this@startWatchingServiceReminders, id)) }
        .joinAll()

    // Posted even when no alert qualified, since joinAll on an empty list returns at once.
    _showToast.postValue(
        SingularEvent(
            UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_watch_reminders_succeeded)
        )
    )
}

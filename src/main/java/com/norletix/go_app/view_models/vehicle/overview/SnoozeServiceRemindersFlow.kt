/*
 * Runs a batch snooze of service reminders as a flow body. Reminders are picked out of the given
 * alerts, and one snooze request per reminder id is started as its own coroutine on the view
 * model's scope. The toast is posted only after awaitAll returns, and nothing is emitted to the
 * collector.
 */
package com.norletix.go_app.view_models.vehicle.overview

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

/**
 * Snoozes every service-reminder alert until OffsetDateTime.now() plus period, all in parallel, then posts a
 * success toast.
 */
class SnoozeServiceRemindersFlow(
    private val alerts: List<VehicleAlert>,
    private val viewModel: VehicleOverviewViewModel,
    private val period: Period,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        val serviceReminders =
            alerts.filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
        // Reminders with a null id are dropped. If none remain, no request is made, but the
        // success toast is still posted.
        val ids = serviceReminders.mapNotNull { it.id }
        ids.map { id ->
            viewModel.viewModelScope.async {
                viewModel.serviceReminderRepository.snooze(
                    id,
                    OffsetDateTime
                        .now()
                        .plus(period),
                )
            }
        }.awaitAll()
        viewModel._showToast.postValue(
            SingularEvent(
                UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_snooze_reminders_succeeded),
            ),
        )
    }
}

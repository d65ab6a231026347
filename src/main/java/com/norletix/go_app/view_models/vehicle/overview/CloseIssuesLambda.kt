/*
 * Closes every issue among the selected alerts concurrently, then posts a success toast.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun VehicleOverviewViewModel.closeIssuesLambda(selectedReminders: List<VehicleAlert>) {
    // Service reminders and alerts without an id are left out.
    val issueIds = selectedReminders
            .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
            .mapNotNull { it.id }

        // Each close runs in viewModelScope. If one fails, awaitAll throws and the toast is
        // skipped, but an empty id list still shows it.
        issueIds.map {
            viewModelScope.async { closeIssue(it) }
        }.awaitAll()

        _showToast.postValue(
            SingularEvent(
                UiText.StringResource(
                    R.string.fragment_vehicle_overview_alerts_batch_closed_issues_succeeded,
                ),
            ),
        )
}

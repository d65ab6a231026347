/*
 * Deletes every issue among the selected alerts concurrently and posts a success toast once all
 * the deletions finish.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun VehicleOverviewViewModel.deleteIssuesLambda(selectedReminders: List<VehicleAlert>) {
    val issueIds = selectedReminders
        .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
        .mapNotNull { it.id }

    // awaitAll throws on the first failed deletion, so no toast is posted in that case. With no
    // issue ids, the toast is still posted.
    issueIds.map {
        viewModelScope.async { deleteIssue(it) }
    }.awaitAll()

    _showToast.postValue(
        SingularEvent(
            UiText.StringResource(
                R.string.fragment_vehicle_overview_alerts_batch_delete_issues_succeeded,
            ),
        ),
    )
}

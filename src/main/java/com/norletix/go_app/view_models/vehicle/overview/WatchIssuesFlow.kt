/*
 * Watches every issue alert in the given list by starting one watch request per issue id in
 * parallel on the view model's scope. A success toast is posted once awaitAll returns.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

class WatchIssuesFlow(
    private val alerts: List<VehicleAlert>,
    private val viewModel: VehicleOverviewViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        val issues = alerts.filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
        // Issues with a null id are skipped, and an empty id list still posts the toast. Any
        // failed request makes awaitAll throw, so no toast is posted.
        val ids = issues.mapNotNull { it.id }
        ids.map { id ->
            viewModel.viewModelScope.async {
                viewModel.issueRepository.watch(id)
            }
        }.awaitAll()
        viewModel._showToast.postValue(
            SingularEvent(
                UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_watch_issues_succeeded),
            ),
        )
    }
}

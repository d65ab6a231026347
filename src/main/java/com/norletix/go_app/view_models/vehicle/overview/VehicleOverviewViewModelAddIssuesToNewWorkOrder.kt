/*
 * Loads an issue for every issue-type alert that has an id, then posts a one-off event. The event
 * bundles those issues with the session's account tax settings and user so a new work order can be
 * started from them. The returned flow emits nothing.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.viewModelScope
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun VehicleOverviewViewModel.addIssuesToNewWorkOrder(alerts: List<VehicleAlert>): Flow<Unit> =
    flow {
        // Issues are loaded in parallel in the view model's scope
        val issues =
            alerts
                .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
                .mapNotNull { it.id }
                .map { issueId ->
                    viewModelScope.async {
                        // These loads are children of viewModelScope, not of the collecting
                        // coroutine. Cancelling collection does not stop loads that are already
                        // running.
                        loadNewWorkOrderIssue(issueId)
                    }
                }.awaitAll()

        // The tax settings and user are read from the session only after every load has finished.
        _addIssuesToNewWorkOrder.postValue(
            SingularEvent(
                VehicleOverviewViewModel.AddIssuesToNewWorkOrder(
                    issues = issues,
                    taxSettings = sessionService.account.taxSettings,
                    user = sessionService.user,
                ),
            ),
        )
    }

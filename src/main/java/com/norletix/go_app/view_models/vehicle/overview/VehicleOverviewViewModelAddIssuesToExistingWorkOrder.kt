/*
 * Runs the same alert-to-issue loading as the service-entry path, but merges the issues into a
 * copy of the given work order and posts that as a one-off event to open the form. Nothing runs
 * until the returned flow is collected, and the flow emits no value.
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

fun VehicleOverviewViewModel.addIssuesToExistingWorkOrder(
    alerts: List<VehicleAlert>,
    workOrder: WorkOrder,
): Flow<Unit> =
    flow {
        // Issues are loaded in parallel in the view model's scope
        val issues =
            alerts
                .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
                .mapNotNull { it.id }
                .map { issueId ->
                    viewModelScope.async {
                        loadExistingWorkOrderIssue(issueId)
                    }
                }.awaitAll()

        // If any load throws, awaitAll rethrows it, so no updated work order is built or posted.
        val updated = workOrder.copy(issues = workOrder.issues.orEmpty() + issues)

        _openWorkOrderForm.postValue(SingularEvent(updated))
    }

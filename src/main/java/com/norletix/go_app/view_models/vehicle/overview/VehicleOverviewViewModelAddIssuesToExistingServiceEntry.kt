/*
 * Turns each issue-type alert that has an id into a loaded issue, appends them to a copy of the
 * given service entry and posts that copy as a one-off event to open the form. The returned flow
 * never emits and does nothing until it is collected.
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

fun VehicleOverviewViewModel.addIssuesToExistingServiceEntry(
    alerts: List<VehicleAlert>,
    serviceEntry: ServiceEntry,
): Flow<Unit> =
    flow {
        // Issues are loaded in parallel in the view model's scope
        val issues =
            alerts
                .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
                .mapNotNull { it.id }
                .map { issueId ->
                    viewModelScope.async {
                        loadExistingServiceEntryIssue(issueId)
                    }
                }.awaitAll()

        // The loaded issues keep the order of their alerts and go after any existing issues, and a
        // null list counts as empty. For example, alerts with ids 4 and 9 on a null list give just
        // those two.
        val updated = serviceEntry.copy(issues = serviceEntry.issues.orEmpty() + issues)

        _openServiceEntryForm.postValue(SingularEvent(updated))
    }

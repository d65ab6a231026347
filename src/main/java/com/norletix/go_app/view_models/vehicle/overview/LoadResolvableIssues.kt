/*
 * Loads the vehicle's resolvable issues from the issue repository and returns them as a new
 * mutable list that callers can change.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun VehicleOverviewViewModel.loadResolvableIssues(
    vehicle: Vehicle,
): MutableList<ResolvableIssue> {
    return issueRepository.getResolvableIssues(vehicleId = vehicle.id).toMutableList()
}

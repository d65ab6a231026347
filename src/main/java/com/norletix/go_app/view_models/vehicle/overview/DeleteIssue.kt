/*
 * Deletes an issue by id directly, without fetching it first.
 */
package com.norletix.go_app.view_models.vehicle.overview

suspend fun VehicleOverviewViewModel.deleteIssue(issueId: Int): Unit {
    return issueRepository.delete(issueId)
}

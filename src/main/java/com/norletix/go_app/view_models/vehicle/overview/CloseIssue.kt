/*
 * Fetches the issue by id first, because closing takes the whole issue.
 */
package com.norletix.go_app.view_models.vehicle.overview

suspend fun VehicleOverviewViewModel.closeIssue(
        issueId: Int,
    ) {
        val issue = issueRepository.getIssue(issueId)

        issueRepository.closeIssue(issue)
}

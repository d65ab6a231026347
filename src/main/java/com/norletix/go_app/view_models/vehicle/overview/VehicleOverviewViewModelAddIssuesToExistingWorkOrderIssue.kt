/*
 * Fetches one issue by id from the issue repository for the work-order path.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.issue.Issue

suspend fun VehicleOverviewViewModel.loadExistingWorkOrderIssue(issueId: Int): Issue =
    issueRepository.getIssue(issueId)

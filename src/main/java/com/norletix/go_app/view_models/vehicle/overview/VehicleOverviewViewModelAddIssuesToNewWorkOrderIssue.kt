/*
 * Fetches one issue by id from the issue repository for a new work order.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.issue.Issue

suspend fun VehicleOverviewViewModel.loadNewWorkOrderIssue(issueId: Int): Issue =
    issueRepository.getIssue(issueId)

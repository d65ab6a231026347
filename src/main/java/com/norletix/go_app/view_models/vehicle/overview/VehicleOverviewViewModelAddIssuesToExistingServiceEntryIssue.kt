/*
 * Fetches one issue by id from the issue repository and returns it as is.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.models.issue.Issue

suspend fun VehicleOverviewViewModel.loadExistingServiceEntryIssue(issueId: Int): Issue =
    issueRepository.getIssue(issueId)

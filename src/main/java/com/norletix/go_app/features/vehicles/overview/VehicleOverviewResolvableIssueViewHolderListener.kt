/*
 * Callback the resolvable-issue row calls when the row or its button is tapped, passing the tapped
 * issue.
 */
package com.norletix.go_app.features.vehicles.overview

import com.norletix.go_app.models.resolvable_issue.ResolvableIssue

interface VehicleOverviewResolvableIssueViewHolderListener {
    fun onItemClick(resolvableIssue: ResolvableIssue)
}

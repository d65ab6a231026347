/*
 * Receives the issue of a tapped resolved-issue row or its button.
 */
package com.norletix.go_app.features.inspections.overview

import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue

interface ResolvedIssueViewHolderListener {
    fun onClick(inspectionItemIssue: InspectionItemIssue)
}

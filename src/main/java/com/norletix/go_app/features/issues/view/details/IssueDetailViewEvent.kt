/*
 * Events aimed at the view: a prompt to show, or an issue id (with a vehicle for service entries)
 * for starting a new record.
 */
package com.norletix.go_app.features.issues.view.details

import com.norletix.go_app.models.vehicle.Vehicle

sealed class IssueDetailViewEvent {
    object ShowResolveWithNoteSprigEvent : IssueDetailViewEvent()
    data class AddWorkOrder(val issueId: Int) : IssueDetailViewEvent()
    data class AddServiceEntry(val issueId: Int, val vehicle: Vehicle) : IssueDetailViewEvent()
}

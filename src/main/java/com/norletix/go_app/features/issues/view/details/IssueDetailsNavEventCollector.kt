/*
 * Turns each view event from the issue-details screen into the matching issues navigation event
 * and hands it to onNavEvent, so a flow of view events can be collected straight into navigation
 * calls.
 */
package com.norletix.go_app.features.issues.view.details

import com.norletix.go_app.features.issues.view.IssuesNavEvent
import kotlinx.coroutines.flow.FlowCollector

class IssueDetailsNavEventCollector(private val onNavEvent: (IssuesNavEvent) -> Unit) : FlowCollector<IssueDetailViewEvent> {
    override suspend fun emit(value: IssueDetailViewEvent) {
         when (value) {
             is IssueDetailViewEvent.AddServiceEntry -> onNavEvent(IssuesNavEvent.RequestAddServiceEntry(value.issueId, value.vehicle))
             is IssueDetailViewEvent.AddWorkOrder -> onNavEvent(IssuesNavEvent.RequestAddWorkOrder(value.issueId))
             IssueDetailViewEvent.ShowResolveWithNoteSprigEvent -> onNavEvent(IssuesNavEvent.ShowResolveWithNoteSprigEvent)
        }
    }

}

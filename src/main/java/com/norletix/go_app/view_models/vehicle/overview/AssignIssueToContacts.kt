/*
 * Loads an issue, replaces its assigned contacts, empties its custom fields if it has any, and
 * saves it. It returns the save's network state as LiveData.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.LiveData
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue

suspend fun VehicleOverviewViewModel.assignIssueToContacts(
        issueId: Int,
        contacts: List<Contact>,
    ): LiveData<NetworkState<Issue>> {
        val issue = issueRepository.getIssue(issueId)
        issue.assignedContacts = contacts
        issue.customFields?.clear()
        return issueRepository.saveIssue(issue, false)
}

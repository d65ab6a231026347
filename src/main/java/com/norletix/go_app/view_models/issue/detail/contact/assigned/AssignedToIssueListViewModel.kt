/*
 * Exposes the contacts assigned to the issue passed in saved state, or an empty list when there is
 * no issue or it has no assigned contacts; loadContacts re-emits that list, which is set once at
 * construction.
 */
package com.norletix.go_app.view_models.issue.detail.contact.assigned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import javax.inject.Inject

class AssignedToIssueListViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    val issue: Issue? = savedStateHandle["issue"]
    private var contacts: List<Contact> = issue?.assignedContacts?.toMutableList() ?: arrayListOf()
    private val loadContacts = MutableLiveData(contacts)
    val assignedContacts: LiveData<List<Contact>> = loadContacts

    fun loadContacts() {
        loadContacts.value = contacts
    }
}

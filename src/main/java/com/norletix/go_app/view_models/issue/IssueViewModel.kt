package com.norletix.go_app.view_models.issue

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueNote
import javax.inject.Inject

/**
 * Shared signal hub: each setter wraps its payload in a fresh Event, so sending an equal payload
 * twice still emits a new value to observers.
 */
@StabilityInferred(parameters = 0)
class IssueViewModel @Inject constructor() : ViewModel() {

    private val _confirmedIssueNote = MutableLiveData<Event<IssueNote>>()
    val issueNoteConfirmed: LiveData<Event<IssueNote>> = _confirmedIssueNote

    private val _issueCountsUpdated = MutableLiveData<Event<Counts>>()
    val issueCountsUpdate: LiveData<Event<Counts>> = _issueCountsUpdated

    private val _issueFilterUpdated = MutableLiveData<Event<Filter>>()
    val issueFilterUpdated: LiveData<Event<Filter>> = _issueFilterUpdated

    private val savedIssue = MutableLiveData<Event<Issue>>()
    val issueSaved: LiveData<Event<Issue>> = savedIssue

    private val deletedIssue = MutableLiveData<Event<Issue>>()
    val issueDeleted: LiveData<Event<Issue>> = deletedIssue

    /**
     * Unit events carry no data; observers only learn that something happened.
     */
    private val issueStateUpdated = MutableLiveData<Event<Unit>>()
    val issueStateChanged: LiveData<Event<Unit>> = issueStateUpdated

    private val issueUpdated = MutableLiveData<Event<Unit>>()
    val refreshIssue: LiveData<Event<Unit>> = issueUpdated

    private val issueSelected = MutableLiveData<Event<Issue>>()
    val showIssueDetails: LiveData<Event<Issue>> = issueSelected

    /**
     * Setters assign value directly, which LiveData allows only on the main thread; background
     * callers would need postValue instead.
     */
    fun stateChanged() { issueStateUpdated.value = Event(Unit) }

    fun issueSaved(issue: Issue) { savedIssue.value = Event(issue) }

    fun issueDeleted(issue: Issue) { deletedIssue.value = Event(issue) }

    fun reloadIssue() { issueUpdated.value = Event(Unit) }

    fun showIssue(issue: Issue) { issueSelected.value = Event(issue) }

    fun issueFilterUpdated(filter: Filter) {
        _issueFilterUpdated.value = Event(filter)
    }

    fun issueCountsUpdated(issueCounts: Counts) {
        _issueCountsUpdated.value = Event(issueCounts)
    }

    fun issueNoteConfirmed(issueNote: IssueNote) {
        _confirmedIssueNote.value = Event(issueNote)
    }
}

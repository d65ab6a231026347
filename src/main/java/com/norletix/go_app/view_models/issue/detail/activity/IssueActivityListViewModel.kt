/*
 * Loads an issue's activity feed. loadIssueActivity pushes the saved issue id into a trigger, and
 * switchMap turns that id into a safe request whose repository response the builder converts to
 * list rows. issueNumber returns the saved number without its '#' signs.
 */
package com.norletix.go_app.view_models.issue.detail.activity

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.issues_old.detail.activity.IssueActivityBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class IssueActivityListViewModel @Inject constructor(
    builder: IssueActivityBuilder,
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val issueId: Int? = savedStateHandle["issue_id"]
    private val issueNumber: String? = savedStateHandle["issue_number"]

    private val loadIssueActivity: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Nothing loads until loadIssueActivity is called; a null saved id is still passed on to
     * getIssueActivity.
     */
    val issueActivity: LiveData<NetworkState<List<ListData>>> = loadIssueActivity.switchMap { issueId ->
        makeSafeApiRequest {
            val response = issueRepository.getIssueActivity(issueId)
            builder.build(response)
        }
    }

    fun loadIssueActivity() {
        loadIssueActivity.value = issueId
    }

    /**
     * Removes every '#', so "#42" becomes "42"; it returns null when no number was saved.
     */
    fun issueNumber() = issueNumber?.replace("#", "")
}

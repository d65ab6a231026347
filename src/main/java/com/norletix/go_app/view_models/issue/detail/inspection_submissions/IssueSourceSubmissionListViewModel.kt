/*
 * Lists, page by page, the inspection submissions linked to the issue whose id comes from saved
 * state. Setting repoTrigger asks IssueRepository for a RemotePagedListing, and both the paged
 * list and the network state are switched from that one listing, so they always describe the same
 * request.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.issue.IssueRepository
import javax.inject.Inject

class IssueSourceSubmissionListViewModel @Inject constructor(
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val issueId: Int? = savedStateHandle["issue_id"]
    val issueNumber: String? = savedStateHandle["issue_number"]

    private val repoTrigger = MutableLiveData<Int?>()
    private val repoResult: LiveData<RemotePagedListing<SubmittedInspectionForm>> =
        repoTrigger.map {
            issueRepository.getSubmittedInspectionForms(it!!)
        }
    val inspectionSubmissions: LiveData<PagedList<SubmittedInspectionForm>> =
        repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState<SubmittedInspectionForm>> =
        repoResult.switchMap { it.networkState }

    /**
     * Each call sets the trigger again, which starts a fresh repository request and replaces the
     * sources behind both the list and the network state.
     */
    fun loadInspectionSubmissions() {
        repoTrigger.value = issueId
    }
}

/*
 * Exposes a paged list of submitted inspection forms for one vehicle id, plus its network state.
 * Setting the id asks the repository for a new listing, and both public streams switch to that
 * listing, so nothing is emitted until an id is set.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import javax.inject.Inject

class SubmittedInspectionFormListViewModel @Inject constructor(
    submittedInspectionFormRepository: SubmittedInspectionFormRepository,
) : ViewModel() {

    private val repoTrigger = MutableLiveData<Int>()
    /**
     * Each new id yields a fresh repository listing, and the listing is only computed while a
     * downstream stream is observed.
     */
    private val repoResult: LiveData<RemotePagedListing<SubmittedInspectionForm>> =

        repoTrigger.map { repoTrigger ->
            submittedInspectionFormRepository.getSubmittedInspectionForms(repoTrigger)
        }

    /**
     * Because switchMap drops the previous listing's source, pages for an earlier vehicle stop
     * reaching observers.
     */
    val submittedInspectionForms: LiveData<PagedList<SubmittedInspectionForm>> =
        repoResult.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState<SubmittedInspectionForm>> =
        repoResult.switchMap { it.networkState }

    fun loadSubmittedInspectionForms(vehicleId: Int) {
        // Assigning value must happen on the main thread, and setting the same id again still
        // starts a new repository call.
        repoTrigger.value = vehicleId
    }
}

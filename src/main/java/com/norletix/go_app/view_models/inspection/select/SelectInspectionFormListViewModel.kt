/*
 * Backs a paged list of inspection forms. One listing is fetched from the repository at
 * construction, and switchMap re-exposes its paged list and load states, so screens observe plain
 * LiveData without holding the listing.
 */
package com.norletix.go_app.view_models.inspection.select

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.norletix.go_app.globals.LoadDataState
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PagedListingWithList
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SelectInspectionFormListViewModel @Inject constructor(
    inspectionFormRepository: InspectionFormRepository
) : ViewModel() {

    /**
     * Set only here and never replaced, so each switchMap below follows this one listing's
     * LiveData for the view model's whole life.
     */
    private val repoResult: MutableLiveData<PagedListingWithList<InspectionForm>> = MutableLiveData(
        inspectionFormRepository.getInspectionForms()
    )

    val inspectionForms: LiveData<PagedList<InspectionForm>> = repoResult.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState<List<InspectionForm>>> = repoResult.switchMap { it.networkState }

    val refreshState: LiveData<NetworkState<List<InspectionForm>>> = repoResult.switchMap { it.refreshState }

    val noDataState: LiveData<LoadDataState> = repoResult.switchMap { it.noDataState }

    fun refresh() {
        // Does nothing if no listing is held or it has no refresh; otherwise it runs the listing's
        // own refresh.
        repoResult.value?.refresh?.invoke()
    }
}

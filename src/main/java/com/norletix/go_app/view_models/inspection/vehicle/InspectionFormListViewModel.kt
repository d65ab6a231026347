/*
 * pageTrigger carries the requested page number, and switchMap turns each number into a repository
 * request whose states are mapped into NetworkState values while the paging fields are updated.
 * The list's paginator reads those fields back through isLoading() and hasMoreResults(). Apart
 * from paging, single rows are swapped in currentList and announced through refreshItem, using
 * either a form that is handed in or one fetched again.
 */
package com.norletix.go_app.view_models.inspection.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The inspection forms a vehicle (savedStateHandle "vehicle_id") can be inspected with, loaded a
 * page at a time. Page 1 replaces the list, later pages append to it; refresh starts over.
 */
class InspectionFormListViewModel @Inject constructor(
    private val inspectionFormRepository: InspectionFormRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The form at [position] changed and should be redrawn.
     */
    data class RefreshItem(val position: Int, val inspectionForm: InspectionForm)

    /**
     * Null when the key is absent; it is passed to the repository as it is.
     */
    private val vehicleId: Int? = savedStateHandle["vehicle_id"]

    /**
     * Holds the last page the server confirmed; loadNextPage asks for this page plus one.
     */
    private var currentPage = 1
    private var hasMoreResults = true
    // Page 1 is asked for from init, before the list observes: loading until it answers, so the
    // list's paginator asks for no next page over it.
    private var loading = true
    /**
     * Mirrors the rows shown, so the single-row updates below can find a form's position by id.
     */
    private var currentList: List<InspectionForm> = emptyList()

    private val pageTrigger = MutableLiveData<Int>()

    /**
     * Because of switchMap, a new page number stops observation of the previous request, so late
     * answers for an older page no longer reach the list.
     */
    val inspectionForms: LiveData<NetworkState<PaginateList<InspectionForm>>> = pageTrigger.switchMap { page ->
        inspectionFormRepository.getInspectionFormsForVehicle(page.toString(), vehicleId).map { state ->
            when (state) {
                is NetworkState.Loading -> {
                    // Each new request marks loading again, so the paginator holds off until the
                    // request answers.
                    loading = true
                    NetworkState.Loading()
                }
                is NetworkState.Error -> {
                    loading = false
                    NetworkState.Error(state.responseBody, noNetwork = state.noNetwork)
                }
                is NetworkState.Success -> {
                    loading = false
                    val response = state.data
                    // Falls back to the requested page when the response has no number; for
                    // example, asking for page 3 with no pageNumber leaves currentPage at 3, so
                    // the next call asks for 4.
                    currentPage = response?.pageNumber ?: page
                    // A missing response ends paging.
                    hasMoreResults = response?.hasMoreResults ?: false
                    val items = response?.data.orEmpty()
                    // Only page 1 replaces; after refresh, the list restarts from page 1's items,
                    // while pages 2 and later append.
                    val action = if (page == 1) Action.REPLACE else Action.APPEND
                    currentList = if (action == Action.REPLACE) items else currentList + items
                    // Carries only the new page's items together with the action; the observer
                    // applies the replace or the append.
                    NetworkState.Success(PaginateList(items, action))
                }
            }
        }
    }

    /**
     * Each value names one row to redraw, not the whole list.
     */
    private val _refreshItem = MutableLiveData<RefreshItem>()
    val refreshItem: LiveData<RefreshItem> = _refreshItem

    init {
        pageTrigger.value = 1
    }

    fun isLoading(): Boolean = loading

    fun hasMoreResults(): Boolean = hasMoreResults

    /**
     * Asks for the page after the last confirmed one; it does not check loading or hasMoreResults
     * itself.
     */
    fun loadNextPage() {
        pageTrigger.value = currentPage + 1
    }

    fun refresh() {
        // Page 1 takes the REPLACE branch, so both the shown list and currentList are rebuilt from
        // scratch.
        pageTrigger.value = 1
    }

    /**
     * A form of the list was just submitted: its row is reloaded from the server.
     */
    fun refreshInspectionForm(submittedInspectionForm: SubmittedInspectionForm) {
        // A submission with no form id is ignored.
        val formId = submittedInspectionForm.inspectionFormId ?: return
        reloadForm(formId)
    }

    fun inspectionFormSubmissionSuccessful(inspectionForm: InspectionForm) {
        val formId = inspectionForm.id ?: return
        // Matching is by id; a form that is not in the loaded pages gives -1, and nothing changes.
        val position = currentList.indexOfFirst { it.id == formId }
        if (position < 0) return
        // The list is replaced by an edited copy rather than being changed in place.
        currentList = currentList.toMutableList().also { it[position] = inspectionForm }
        _refreshItem.value = RefreshItem(position, inspectionForm)
    }

    private fun reloadForm(formId: Int) {
        // Forms that are not in the loaded list are not fetched at all.
        if (currentList.none { it.id == formId }) return
        viewModelScope.launch {
            // A thrown error or a null form drops the reload without any event.
            val form = runCatching { inspectionFormRepository.getInspectionForm(formId) }.getOrNull() ?: return@launch
            // The position is looked up again after the fetch, because a refresh or a new page may
            // have changed the list in the meantime.
            val position = currentList.indexOfFirst { it.id == formId }
            if (position < 0) return@launch
            currentList = currentList.toMutableList().also { it[position] = form }
            // viewModelScope resumes on the main thread, so setting the value directly here works.
            _refreshItem.value = RefreshItem(position, form)
        }
    }
}

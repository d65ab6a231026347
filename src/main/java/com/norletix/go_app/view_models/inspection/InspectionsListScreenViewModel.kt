/*
 * Drives the inspections list screen by holding one state flow and turning screen events into
 * state changes, reloads or one-shot view events. Every reload goes through loadData, which reads
 * the query and filter from the current state, so callers must write those into state first. Query
 * edits reach loadData through a debounced wrapper, while construction, filter changes and Reload
 * call it directly.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.inspections.list.InspectionsListScreenEvent
import com.norletix.go_app.features.inspections.list.InspectionsListScreenState
import com.norletix.go_app.features.inspections.list.InspectionsListScreenViewEvent
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.util.debounce
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class InspectionsListScreenViewModel @Inject constructor(
  private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
  private val vehicleRepository: VehicleRepository,
  private val sessionService: SessionService
): ViewModel(), EventFlowEmitter<InspectionsListScreenViewEvent> by EventFlowViewModel() {

  private val _state = MutableStateFlow(InspectionsListScreenState())
  val state = _state.asStateFlow()

  /**
   * These two let a new load replace an older one: the job is cancelled, and the counter tells a
   * finishing flow whether it is still the latest.
   */
  private var loadJob: Job? = null
  private var loadGeneration = 0

  init {
    // This runs before debouncedSearch below is initialized, so loadData must not reference it.
    loadData()
  }

  /**
   * Query typing goes through this wrapper rather than straight to loadData, so a burst of
   * UpdateQuery events goes through the debounce helper instead of reloading on each keystroke.
   */
  private val debouncedSearch = debounce<Unit>(500, viewModelScope) {
    loadData()
  }

  private fun loadData() {
    val query = _state.value.query
    val currentFilter = _state.value.currentFilter
    loadJob?.cancel()
    val generation = ++loadGeneration
    loadJob = flow<Unit> {
      val inProgressInspections = submittedInspectionFormRepository.fetchInProgressSubmittedInspectionForms()
      _state.update { oldState ->
        oldState.copy(
          inProgressForms = inProgressInspections.filter { inProgressInspection ->
            query.isBlank() || (inProgressInspection.inspectionForm ?: return@filter false).title?.contains(query) == true
          },
          completedForms = submittedInspectionFormRepository.getCompletedInspectionsPaged(
            query = query,
            // Only the "my inspections" filter restricts results to the current user's contact
            contactId = currentFilter
              .takeIf { it == InspectionsListScreenState.InspectionFilter.MyInspections }
              ?.let { sessionService.getUser()?.contactId?.toString() },
            expand = listOf("vehicle")
          ).cachedIn(viewModelScope)
        )
      }
    }.onStart {
      _state.update { oldState ->
        oldState.copy(isLoading = true)
      }
    }
      .onCompletion {
        // A cancelled older load still completes, and without this check it would clear isLoading
        // while a newer one runs. For example, load 1 starts, then load 2 sets the generation to
        // 2, and load 1's completion sees 1 != 2 and leaves isLoading true.
        if (generation == loadGeneration) {
          _state.update { oldState ->
            oldState.copy(isLoading = false)
          }
        }
      }
      .catch { error ->
        error.localizedMessage?.let {
          // An error with no localizedMessage shows no toast, but onCompletion above still clears
          // isLoading.
          sendEvent(InspectionsListScreenViewEvent.ShowToast(UiText.DynamicString(it)))
        }
      }
      .launchIn(viewModelScope)
  }

  fun onEvent(event: InspectionsListScreenEvent) {
    when (event) {
      is InspectionsListScreenEvent.SelectedInProgressInspection ->
        sendEvent(InspectionsListScreenViewEvent.SelectedInProgressInspection(event.submittedInspectionForm))

      is InspectionsListScreenEvent.SelectedCompletedInspection ->
        sendEvent(InspectionsListScreenViewEvent.SelectedCompletedInspection(event.submittedInspectionForm))

      InspectionsListScreenEvent.BackClicked -> {
        if (!_state.value.showSearch) {
          sendEvent(InspectionsListScreenViewEvent.Dismiss)
          return
        }

        // The query is read before it is cleared. A reload is needed only if the list was
        // filtered, because with a blank query it already shows everything.
        val query = _state.value.query
        _state.update { oldState ->
          oldState.copy(
            showSearch = false,
            query = ""
          )
        }

        if (query.isNotBlank()) {
          debouncedSearch(Unit)
        }
      }

      is InspectionsListScreenEvent.UpdateQuery -> {
        _state.update { oldState ->
          oldState.copy(query = event.query)
        }
        debouncedSearch(Unit)
      }

      InspectionsListScreenEvent.StartNewInspection ->
        sendEvent(InspectionsListScreenViewEvent.StartNewInspection)

      InspectionsListScreenEvent.ShowSearchBar ->
        _state.update { oldState ->
          oldState.copy(
            showSearch = true
          )
        }

      is InspectionsListScreenEvent.FilterChanged -> {
        // The state is written before loadData because loadData takes the filter from the state,
        // not from the event.
        _state.update { oldState ->
          oldState.copy(
            currentFilter = event.filter
          )
        }
        loadData()
      }

      InspectionsListScreenEvent.Reload ->
        loadData()
    }
  }
}

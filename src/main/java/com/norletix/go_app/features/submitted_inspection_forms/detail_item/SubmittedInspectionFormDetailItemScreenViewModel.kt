/*
 * View model for one item of a submitted inspection form. It reads the vehicle, submitted-form and
 * item ids from saved state, then loads everything during construction. The load fetches the
 * vehicle, the submitted form, the matching inspection form and an open issue for the item, then
 * writes them into state in one update. isLoading is set around the load, and any failure becomes
 * a toast effect. UI events are only turned into one-shot effects.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenContract.Effect
import com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenContract.Event
import com.norletix.go_app.features.submitted_inspection_forms.detail_item.SubmittedInspectionFormDetailItemScreenContract.State
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

class SubmittedInspectionFormDetailItemScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val vehicleRepository: VehicleRepository,
    private val issueRepository: IssueRepository,
    private val inspectionFormRepository: InspectionFormRepository,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository
) : ViewModel(),
    SubmittedInspectionFormDetailItemScreenContract,
    ViewModelWithEffect<Effect> by EffectFlowViewModel() {

    /**
     * Each id is read once at construction. A missing argument throws IllegalStateException, so
     * the view model is never created without all three ids.
     */
    val vehicleId = savedStateHandle.get<Int>("vehicle_id") ?: error("vehicle id is null")
    val submittedFormId = savedStateHandle.get<Int>("inspection_form_id")
        ?: error("inspection form id is null")
    val formItemId = savedStateHandle.get<Long>("inspection_item_id")
        ?: error("inspection item id is null")

    private val _state = MutableStateFlow(State())
    override val state: StateFlow<State> = _state

    /**
     * This init block must stay below _state. loadData updates _state, and property initializers
     * run in declaration order.
     */
    init {
        loadData()
    }

    /**
     * Events never touch state; each one maps to exactly one effect.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.BackClicked -> sendEffect(Effect.GoBack)
            is Event.ViewIssue -> sendEffect(Effect.ViewIssue(event.issue))
            is Event.ShowImage -> sendEffect(Effect.ShowImage(event.url))
        }
    }

    private fun loadData() {
        flow<Unit> {
            // The vehicle request runs concurrently with the form requests below. A failure inside
            // it is rethrown at await, so it still ends in the flow's catch.
            val vehicle = viewModelScope.async {
                vehicleRepository.getVehicle(vehicleId = vehicleId)
            }

            val submittedForm =
                submittedInspectionFormRepository.getSubmittedInspectionForm(submittedFormId)

            val inspectionForm = inspectionFormRepository.getInspectionForm(
                inspectionFormId = submittedForm.inspectionForm?.id,
                vehicleId = vehicleId
            )

            // The form item sits at the same position as the submitted item
            val submittedItems = submittedForm.submittedInspectionItems
            // Example: submitted item ids [10, 20, 30] with formItemId 20 give index 1. The
            // inspection form's item at index 1 is then taken as its counterpart.
            val itemIndex = submittedItems.indexOfFirst { it.id == formItemId }
            // If no submitted item has formItemId, itemIndex is -1 and get throws, so the load
            // ends in the catch below as a toast. A null inspectionItems list yields a null item,
            // so no issue is matched.
            val inspectionItem = inspectionForm?.inspectionItems?.get(itemIndex)

            // A null inspection form id throws here, and the error surfaces at await. Only the
            // first open issue is kept whose item shares the selected item's non-null versionKey.
            // If that key is null, nothing matches and issue stays null.
            val issueResponse = viewModelScope.async {
                inspectionFormRepository.getInspectionItemIssues(
                    vehicleId = vehicleId,
                    inspectionFormId = submittedForm.inspectionForm?.id ?: error("Inspection form id is null")
                ).firstOrNull {
                    inspectionItem?.versionKey != null &&
                        it.inspectionItem?.versionKey == inspectionItem?.versionKey && it.isOpen()
                }
            }

            // The state update waits for both async results, so the vehicle, item and issue appear
            // together.
            _state.update { s ->
                s.copy(
                    vehicle = vehicle.await(),
                    submittedInspectionItem = submittedForm.submittedInspectionItems[itemIndex],
                    issue = issueResponse.await(),
                )
            }
        }
            .onStart { _state.update { s -> s.copy(isLoading = true) } }
            .onCompletion { _state.update { s -> s.copy(isLoading = false) } }
            .catch {
                // onCompletion runs before this catch, so isLoading is cleared on failure too. A
                // null message gives a toast with an empty string.
                Timber.e(it)
                sendEffect(Effect.ShowToast(UiText.DynamicString(it.localizedMessage ?: "")))
            }
            .launchIn(viewModelScope)
    }
}

/*
 * Loads a submitted inspection form and the vehicle it refers to, then exposes both through a
 * single state flow. The inspection id comes from saved state when the view model is built, and
 * that id drives one load that starts in init. UI events never change state; each one becomes a
 * one-shot effect sent through the delegated effect channel.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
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

class SubmittedInspectionFormDetailScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val vehicleRepository: VehicleRepository,
) : ViewModel(),
    SubmittedInspectionFormDetailScreenContract,
    ViewModelWithEffect<SubmittedInspectionFormDetailScreenContract.Effect> by EffectFlowViewModel() {

    /**
     * Read once at construction, so a missing "id" argument makes building the view model throw.
     */
    private val inspectionId =
        savedStateHandle.get<Int>("id") ?: throw IllegalStateException("inspection id is null")
    private val _state =
        MutableStateFlow(SubmittedInspectionFormDetailScreenContract.State(inspectionId = inspectionId))
    override val state: StateFlow<SubmittedInspectionFormDetailScreenContract.State> = _state

    /**
     * This block must stay below the _state declaration, because Kotlin runs initializers in order
     * and loadData writes to _state.
     */
    init {
        loadData()
    }

    override fun onEvent(event: SubmittedInspectionFormDetailScreenContract.Event) {
        when (event) {
            is SubmittedInspectionFormDetailScreenContract.Event.BackClicked -> {
                sendEffect(SubmittedInspectionFormDetailScreenContract.Effect.GoBack)
            }

            is SubmittedInspectionFormDetailScreenContract.Event.ViewDetail -> {
                // ViewDetail needs a loaded form and vehicle; if it arrives before loading
                // succeeds, these lookups throw.
                val formId = state.value.submittedInspectionForm?.id
                    ?: throw IllegalStateException("inspection form id is null")
                val itemId = event.inspectionItem.id
                    ?: throw IllegalStateException("inspection item id is null")
                val vehicleId = state.value.vehicle?.id
                    ?: throw IllegalStateException("vehicle id is null")

                sendEffect(
                    SubmittedInspectionFormDetailScreenContract.Effect.ViewDetail(
                        formId,
                        itemId,
                        vehicleId,
                    )
                )
            }
        }
    }

    private fun loadData() {
        // The vehicle request waits for the form because the vehicle id comes from the form. A
        // form without a vehicleId throws here, which the catch below logs, so state keeps its
        // null fields.
        flow<Unit> {
            val submittedInspectionForm = submittedInspectionFormRepository
                .getSubmittedInspectionForm(inspectionId)
            val vehicleId = submittedInspectionForm.vehicleId
                ?: throw IllegalStateException("vehicle id is null")
            val vehicle = vehicleRepository.getVehicle(vehicleId)
            // Both fields are set in one update, so observers never see a form without its
            // vehicle.
            _state.update {
                it.copy(
                    submittedInspectionForm = submittedInspectionForm,
                    vehicle = vehicle,
                )
            }
        }.onStart {
            _state.update { it.copy(isLoading = true) }
        }.onCompletion {
            // onCompletion runs on both success and failure, so isLoading is cleared either way;
            // it sits before catch, so it also sees the error.
            _state.update { it.copy(isLoading = false) }
        }.catch {
            // Failures are only logged: no effect is sent, and the screen is left with empty data
            // and isLoading false.
            Timber.e(it)
        }.launchIn(viewModelScope)
    }
}

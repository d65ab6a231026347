/*
 * Drives a tire form that either installs new tires at chosen positions on a vehicle or edits one
 * existing tire, depending on the navigation arguments read at construction. UI state lives in one
 * MutableStateFlow. The screen sends user actions to onEvent, which either changes that state
 * directly or starts work through viewModelScope.run, with blocks named onStart, work, onComplete
 * and onError. One-off actions such as toasts, dismissal and the model and position pickers go out
 * as effects through the delegated EffectFlowViewModel. The init block picks the load path: it
 * loads the tire when a tire id is present and otherwise loads only the vehicle.
 */
package com.norletix.go_app.features.tires.presentation.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.presentation.form.TireFormScreenContract.Effect
import com.norletix.go_app.features.tires.presentation.form.TireFormScreenContract.Event
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * The effect delegate supplies sendEffect, so every toast, dismissal and picker request in this
 * class goes through EffectFlowViewModel rather than through the state flow.
 */
class TireFormScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val vehicleRepository: VehicleRepository,
    internal val tiresRepository: TireRepository,
    internal val partRepository: PartRepository,
    sessionService: SessionService,
) : ViewModel(), TireFormScreenContract,
    ViewModelWithEffect<TireFormScreenContract.Effect> by EffectFlowViewModel<TireFormScreenContract.Effect>() {

    /**
     * A missing "vehicle_id" argument throws during construction, so the screen cannot open
     * without a vehicle in either mode.
     */
    internal val vehicleId: Int = savedStateHandle.get<Int>("vehicle_id") ?: throw IllegalStateException(
        "vehicle id is null",
    )
    /**
     * When the flag is absent it defaults to false, which puts the form in edit mode and makes
     * "tire_id" required.
     */
    internal val isInstallingTires: Boolean = savedStateHandle.get<Boolean>(
        "is_installing_tires",
    ) ?: false
    /**
     * Only install mode reads "tire_positions", and a missing list throws; in edit mode positions
     * is null. With tireId below, exactly one of the two is non-null.
     */
    private val positions: List<TirePosition>? = if (isInstallingTires) savedStateHandle.get<List<TirePosition>>(
        "tire_positions",
    ) ?: throw IllegalStateException("tire positions is null") else null
    /**
     * Edit mode requires "tire_id", while install mode never reads it. Because of this, tireId !=
     * null in init is the same test as !isInstallingTires.
     */
    internal val tireId: Int? = if (!isInstallingTires) savedStateHandle.get<Int>(
        "tire_id",
    ) ?: throw IllegalStateException("tire id is null") else null

    /**
     * The initial state carries the mode and positions from the arguments. Account preferences are
     * read once here and are not refreshed later.
     */
    internal val _state = MutableStateFlow(
        TireFormScreenContract.State(
            isInstallingTires = isInstallingTires,
            positions = positions,
            preferences = sessionService.account.getPreferences()

        )
    )
    override val state: StateFlow<TireFormScreenContract.State> = _state

    /**
     * Only one load starts per ViewModel instance, and it survives configuration changes because
     * the work runs in viewModelScope.
     */
    init {
        if (tireId != null) {
            loadTireData()
        } else loadVehicleData()
    }

    /**
     * Every branch works on state.editableTire through ?.copy, so field edits are silently dropped
     * while no tire draft has been loaded yet.
     */
    override fun onEvent(event: TireFormScreenContract.Event) {
        when (event) {
            is Event.CloseForm -> {
                sendEffect(Effect.Dismiss)
            }

            is Event.TireMeterUpdated -> {
                // Any text that parseNumber rejects clears currentMeter to null instead of keeping
                // the old value. Unlike the two fields below, this field does not filter out a
                // ".".
                val newValue = event.value.parseNumber()
                if (newValue != null) {
                    _state.update { state ->
                        state.copy(
                            editableTire = state.editableTire?.copy(
                                currentMeter = newValue,
                            ),
                        )
                    }
                } else {
                    _state.update { state ->
                        state.copy(
                            editableTire = state.editableTire?.copy(
                                currentMeter = null,
                            ),
                        )
                    }
                }
            }

            is Event.TreadDepthUpdated -> {
                // Input that contains "." is ignored, so the state keeps its previous depth. For
                // example, "7.5" leaves the old value, while "7" sets it to 7.
                if (!event.value.contains(".")) {
                    val newValue = event.value.parseNumber()
                    if (newValue != null) {
                        _state.update { state ->
                            state.copy(
                                editableTire = state.editableTire?.copy(
                                    treadDepth = newValue,
                                ),
                            )
                        }
                    } else {
                        _state.update { state ->
                            state.copy(
                                editableTire = state.editableTire?.copy(
                                    treadDepth = null,
                                ),
                            )
                        }
                    }
                }
            }

            is Event.TirePressureUpdated -> {
                // This follows the same rule as tread depth: text with a "." leaves the stored
                // pressure unchanged, and unparsable text clears it to null.
                if (!event.value.contains(".")) {
                    val newValue = event.value.parseNumber()
                    if (newValue != null) {
                        _state.update { state ->
                            state.copy(
                                editableTire = state.editableTire?.copy(
                                    pressure = newValue,
                                ),
                            )
                        }
                    } else {
                        _state.update { state ->
                            state.copy(
                                editableTire = state.editableTire?.copy(
                                    pressure = null,
                                ),
                            )
                        }
                    }
                }
            }

            is Event.Save -> {
                viewModelScope.run {
                    onStart {
                        _state.update { state ->
                            state.copy(
                                isLoading = true,
                            )
                        }
                        // The toast text depends on the mode, so the same Save event reports
                        // either installing or updating.
                        if (_state.value.isInstallingTires) {
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.installing_tire)))
                        } else {
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.updating_tire)))
                        }
                    }
                    work {
                        // Creates a tire at every selected position when installing, otherwise
                        // updates the loaded tire.
                        saveTires()
                        if (state.value.isInstallingTires) {
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.tires_installed)))
                        } else {
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.tire_updated)))
                        }
                    }
                    // Success closes the screen, so isLoading is only reset on the error path.
                    // There the form stays open and the user can retry.
                    onComplete {
                        sendEffect(Effect.Dismiss)
                    }
                    onError {
                        if (_state.value.isInstallingTires) {
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.error_installing_tire)))
                        } else {
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.error_updating_tire)))
                        }
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                            )
                        }
                    }
                }
            }

            is Event.ToggleShowAllTirePositions -> {
                _state.update { state ->
                    state.copy(
                        showAllPositions = !state.showAllPositions,
                    )
                }
            }

            is Event.DeleteTirePosition -> {
                // The last remaining position cannot be deleted. In edit mode positions is null,
                // so size is null and the check passes. Filtering a null list then leaves it null.
                if (state.value.positions?.size == 1) {
                    sendEffect(Effect.ShowToast(UiText.StringResource(R.string.must_have_at_least_one_tire_position)))
                    return
                }
                // This removes every entry equal to event.position, so duplicates would all go in
                // one step.
                _state.update { state ->
                    state.copy(
                        positions = state.positions?.filter { it != event.position },
                    )
                }
            }

            is Event.SelectTireModel -> {
                // The screen opens the picker. The chosen model comes back later as a SetTireModel
                // event.
                sendEffect(Effect.ShowTireModelSelector)
            }

            is Event.SetTireModel -> {
                // Unlike Save, setting the model does not dismiss the form. isLoading is reset on
                // both completion and error, so the form becomes usable again either way.
                viewModelScope.run {
                    onStart {
                        _state.update { state ->
                            state.copy(
                                isLoading = true,
                            )
                        }
                    }
                    work {
                        setTireModelPart(event)
                        sendEffect(Effect.ShowToast(UiText.StringResource(R.string.tire_model_updated)))
                    }
                    onComplete {
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                            )
                        }
                    }
                    onError {
                        sendEffect(Effect.ShowToast(UiText.StringResource(R.string.error_updating_tire_model)))
                        _state.update { state ->
                            state.copy(
                                isLoading = false,
                            )
                        }
                    }
                }
            }

            is Event.UpdateInstallDate -> {
                // The picked date is stored already converted by formatToServerTimestamp, so
                // editableTire.installedAt always holds the server format.
                _state.update { state ->
                    state.copy(
                        editableTire = state.editableTire?.copy(
                            installedAt = event.date.formatToServerTimestamp(),
                        ),
                    )
                }
            }

            is Event.ChangeTirePositions -> {
                // Nothing happens unless the vehicle and its axle config id have loaded. The
                // picker receives the ids of the current positions, and positions without an id
                // are skipped.
                _state.value.vehicle?.axleConfig?.id?.let { axleConfigId ->
                    sendEffect(
                        Effect.ShowTirePositionSelector(
                            axleConfigId,
                            _state.value.positions?.mapNotNull { it.id } ?: emptyList(),
                        ),
                    )
                }
            }

            is Event.ChangeSelectedTirePositions -> {
                // The result is rebuilt from the axle config's own list, so it follows that order
                // rather than the order of event.ids. Ids that are not in the config are dropped,
                // and a null axleConfig makes positions null.
                _state.update { state ->
                    state.copy(
                        positions = state.axleConfig?.tirePositions?.filter { it.id in event.ids },
                    )
                }
            }

            is Event.ShowDialog -> {
                // Only one dialog is held at a time; showing a new one replaces any that is open.
                _state.update { state ->
                    state.copy(
                        dialog = event.dialog,
                    )
                }
            }

            is TireFormScreenContract.Event.DismissDialog -> {
                _state.update { state ->
                    state.copy(
                        dialog = null,
                    )
                }
            }

            is TireFormScreenContract.Event.RemoveFromVehicle -> {
                // Removal takes two steps. An unconfirmed event only opens the ConfirmDelete
                // dialog, and the screen is expected to send the event again with confirmed =
                // true.
                when {
                    event.confirmed -> {
                        viewModelScope.run {
                            onStart {
                                _state.update { state ->
                                    state.copy(
                                        isLoading = true,
                                    )
                                }
                                sendEffect(TireFormScreenContract.Effect.ShowToast(UiText.StringResource(R.string.removing_tires)))
                            }
                            work {
                                removeTire()
                                sendEffect(TireFormScreenContract.Effect.ShowToast(UiText.StringResource(R.string.tires_removed_success_alert_message)))
                            }
                            // After a successful removal the form closes. On failure, onError
                            // clears loading so the form can be used again.
                            onComplete {
                                sendEffect(TireFormScreenContract.Effect.Dismiss)
                            }
                            onError {
                                sendEffect(TireFormScreenContract.Effect.ShowToast(UiText.StringResource(R.string.error_removing_tires)))
                                _state.update { state ->
                                    state.copy(
                                        isLoading = false,
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        // This only opens the dialog; no repository call happens until a confirmed
                        // event arrives.
                        _state.update { state ->
                            state.copy(
                                dialog = TireFormScreenContract.State.Dialog.ConfirmDelete,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Used in edit mode. On failure the screen shows an error and closes at once, which is why
     * isLoading is not reset on that path.
     */
    private fun loadTireData() {
        viewModelScope.run {
            onStart {
                _state.update { state ->
                    state.copy(
                        isLoading = true,
                    )
                }
            }
            work {
                // Loads the vehicle, its axle config and the tire to edit.
                loadTireDataAndAxleConfig()
            }
            onComplete {
                _state.update { state ->
                    state.copy(isLoading = false)
                }
            }
            onError {
                sendEffect(Effect.ShowToast(UiText.StringResource(R.string.error_loading_tire_data)))
                sendEffect(Effect.Dismiss)
            }
        }
    }

    /**
     * Used in install mode. As with loadTireData, a load failure closes the form instead of
     * leaving an empty draft on screen.
     */
    private fun loadVehicleData() {
        viewModelScope.run {
            onStart {
                _state.update { state ->
                    state.copy(
                        isLoading = true,
                    )
                }
            }
            work {
                // Loads the vehicle and its axle config and starts a blank tire draft for the
                // selected positions.
                loadVehicleAxleConfig()
            }
            onComplete {
                _state.update { state ->
                    state.copy(
                        isLoading = false,
                    )
                }
            }
            onError {
                sendEffect(Effect.ShowToast(UiText.StringResource(R.string.error_loading_tire_data)))
                sendEffect(Effect.Dismiss)
            }
        }
    }
}

/*
 * Backs the installed-tires screen for one vehicle, whose id is read from saved state. On creation
 * and on refresh it loads the vehicle with its axle configuration and then the axle config itself
 * through the repositories, holding the result in one immutable State exposed as a StateFlow. UI
 * events come in through onEvent. Selection, bottom-sheet, alert and tab events update that state
 * at once. Create, delete and restore events run repository calls in viewModelScope.run blocks
 * whose onStart sets isLoading and whose onComplete clears it. Navigation and toasts are sent as
 * one-off effects through the EffectFlowViewModel delegate.
 */
package com.norletix.go_app.features.tires.presentation.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.api.FLResult
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.Effect
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.Event
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.State
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.State.Alert
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.State.BottomSheetState
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * The Effect plumbing (sendEffect and the effect stream) is delegated to an EffectFlowViewModel
 * instance. sessionService is only used while building the initial state, so it is not kept as a
 * property.
 */
class InstalledTiresScreenViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val vehicleRepository: VehicleRepository,
    private val tiresRepository: TireRepository,
    private val featureFlags: FeatureFlags,
    sessionService: SessionService,
) : ViewModel(), InstalledTiresScreenContract, ViewModelWithEffect<Effect> by EffectFlowViewModel() {

    /**
     * Construction fails with IllegalStateException when the "vehicle_id" Int is absent. Every
     * later use can therefore rely on a non-null id.
     */
    private val vehicleId = savedStateHandle.get<Int>("vehicle_id") ?: error("vehicle id is null")

    /**
     * With tireManagementV3 enabled the screen opens on tab 0 with the diagram shown; otherwise it
     * opens on tab 1 with the diagram hidden. Preferences are read from the account once, here,
     * and never refreshed.
     */
    private val _state = MutableStateFlow(
        State(
            selectedTabIndex = if (featureFlags.tireManagementV3.enabled) 0 else 1,
            showTireDiagram = featureFlags.tireManagementV3.enabled,
            preferences = sessionService.getAccount().getPreferences()
        )
    )
    /**
     * Callers only see the read-only StateFlow, so all mutation goes through _state inside this
     * class.
     */
    override val state: StateFlow<InstalledTiresScreenContract.State> = _state

    init {
        // Loading starts as soon as the ViewModel is created, before any event arrives.
        loadData()
    }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.BackClicked -> sendEffect(Effect.GoBack)
            is Event.RefreshData -> loadData()
            is Event.ChangeAxleConfigTapped,
            is Event.SetAxleConfigClicked -> sendEffect(Effect.ChooseAxleConfig)
            is Event.SetVehicleConfig -> {
                // The vehicle id for the new axle config comes from the loaded vehicle in state,
                // not from the navigation argument. Until loadData has stored a vehicle, this work
                // stops with "Vehicle Id isn't set".
                viewModelScope.run {
                    onStart { _state.update { it.copy(isLoading = true) } }
                    work {
                        val vehicleId = _state.value.vehicle?.id
                            ?: error("Vehicle Id isn't set")
                        val axleConfig = tiresRepository.createAxleConfig(
                            vehicleId = vehicleId,
                            axleConfigTemplateId = event.axleConfigTemplate.id,
                            withInstalledTires = false,
                            axlesCount = event.axleCount
                        )

                        // The created config replaces the current one. selectedPositions is left
                        // as it was.
                        _state.update { it.copy(axleConfig = axleConfig) }

                        sendEffect(
                            Effect.ShowToast(UiText.StringResource(R.string.axle_config_created))
                        )
                    }
                    onComplete {
                        _state.update { it.copy(isLoading = false) }
                    }
                    onError {
                        sendEffect(
                            Effect.ShowToast(UiText.StringResource(R.string.failed_to_create_axle_config))
                        )
                    }
                }
            }

            is Event.ToggleTirePositionSelection -> {
                // Toggles membership. For example, with {A, B} selected, toggling B leaves {A},
                // and toggling C then gives {C, A}.
                if (state.value.isPositionSelected(event.position)) {
                    _state.update { current ->
                        current.copy(
                            selectedPositions = current.selectedPositions.filterNot { it == event.position }
                                .toSet()
                        )
                    }
                } else {
                    _state.update { current ->
                        current.copy(selectedPositions = (listOf(event.position) + current.selectedPositions).toSet())
                    }
                }
            }

            is Event.SelectAxle -> _state.update { current ->
                // Select all empty tirePositions in axle
                current.copy(selectedPositions = (event.axle.tirePositions.filter { it.tire == null } + current.selectedPositions)
                    .toSet())
            }

            is Event.UnSelectAxle -> _state.update { current ->
                // Filter out selected positions from axle
                current.copy(selectedPositions = current.selectedPositions.filter { !event.axle.tirePositions.contains(it) }
                    .toSet())
            }

            is Event.SelectAllTirePositions -> _state.update { current ->
                // Select all empty tirePositions in axle
                current.copy(selectedPositions = current.axleConfig?.tirePositions?.filter { it.tire == null }
                    ?.toSet().orEmpty())
            }

            is Event.UnSelectAllTirePositions -> _state.update { it.copy(selectedPositions = emptySet()) }

            is Event.ShowTireOptions -> _state.update {
                // Opens the options sheet for the given position. A later CloseBottomSheet or
                // RemoveTire sets it back to null.
                it.copy(bottomSheetState = BottomSheetState.TireOptions(event.position))
            }

            is Event.CloseBottomSheet -> _state.update { it.copy(bottomSheetState = null) }

            is Event.RemoveTire -> {
                // Both the sheet and any alert are cleared first, whether this is the first
                // request or the confirmation.
                _state.update {
                    it.copy(
                        bottomSheetState = null,
                        alert = null
                    )
                }

                // Removal takes two events. An unconfirmed RemoveTire only shows a
                // ConfirmTireRemoval alert for the position, and a confirmed one performs the
                // delete.
                if (event.confirmed) {
                    viewModelScope.run {
                        onStart {
                            _state.update { it.copy(isLoading = true) }
                        }
                        work {
                            // A position without a tire stops the work before any repository call.
                            val tire = event.tirePosition.tire
                                ?: error("Tire is null")

                            tiresRepository.deleteTire(tire)

                            // The config is re-fetched by its current id. If there is no config,
                            // or getAxleConfig returns null, axleConfig becomes null in state.
                            val axleConfig = state.value.axleConfig
                            val updatedAxleConfig =
                                axleConfig?.id?.let { tiresRepository.getAxleConfig(it) }?.unwrapData()

                            _state.update {
                                it.copy(
                                    axleConfig = updatedAxleConfig
                                )
                            }

                            // The effect carries the deleted tire together with the position it
                            // was removed from.
                            sendEffect(Effect.RemovedTire(tire, event.tirePosition))
                        }
                        onComplete {
                            _state.update { it.copy(isLoading = false) }
                        }
                        onError {
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.failed_to_delete_tire)))
                        }
                    }
                } else {
                    _state.update { it.copy(alert = Alert.ConfirmTireRemoval(event.tirePosition)) }
                }
            }

            is Event.DismissAlert -> _state.update { it.copy(alert = null) }

            is Event.ShowTireDetail -> when {
                // A tire without an id triggers no navigation, and the event is silently ignored.
                event.tire.id != null -> sendEffect(
                    Effect.NavigateToTire(vehicleId, tireId = event.tire.id!!)
                )
            }

            is Event.RestoreTire -> viewModelScope.run {
                onStart { _state.update { it.copy(isLoading = true) } }
                work {
                    // The tire is updated under its own id, and the axle config is then re-fetched
                    // the same way as after a delete.
                    val tireId = event.tire.id ?: error("tire id is null")
                    tiresRepository.updateTire(tireId, event.tire)

                    val axleConfig = state.value.axleConfig
                    val updatedAxleConfig =
                        axleConfig?.id?.let { tiresRepository.getAxleConfig(it) }?.unwrapData()

                    // Unlike the delete path, a restore also clears every selected position.
                    _state.update {
                        it.copy(
                            axleConfig = updatedAxleConfig,
                            selectedPositions = emptySet()
                        )
                    }
                }
                onComplete {
                    _state.update { it.copy(isLoading = false) }
                }
                onError { throwable ->
                    Timber.e(throwable)
                    // A failed restore shows the same toast as a failed load.
                    sendEffect(Effect.ShowToast(UiText.StringResource(R.string.failed_to_load_axle_config)))
                }
            }

            is Event.InstallTires -> {
                // The selection is captured before the effect is sent, so the install request gets
                // the positions chosen at tap time.
                val tiresToInstall = state.value.selectedPositions
                sendEffect(Effect.InstallTiresForPositions(vehicleId = vehicleId, tiresToInstall))

                // The selection is cleared one second later in a separate coroutine that nothing
                // cancels. Positions selected during that second are also wiped.
                viewModelScope.launch {
                    delay(1000)
                    _state.update { it.copy(selectedPositions = emptySet()) }
                }
            }

            is Event.SelectTab -> _state.update { it.copy(selectedTabIndex = event.index) }
        }
    }

    /**
     * Loads the vehicle first, then the axle config its id points to. Each step writes into state
     * as it finishes, so the vehicle appears even if the config step fails.
     */
    private fun loadData() {
        viewModelScope.run {
            onStart {
                _state.update { it.copy(isLoading = true) }
            }
            work {
                val vehicle = vehicleRepository.getVehicle(vehicleId, includeAxleConfig = true)
                _state.update { it.copy(vehicle = vehicle) }

                // With no axle config on the vehicle the work ends here, and any axleConfig
                // already in state stays as it was.
                val axleConfigId = vehicle?.axleConfig?.id ?: return@work

                // A null result is skipped without any state change or message.
                tiresRepository.getAxleConfig(axleConfigId)?.let { result ->

                    when (result) {
                        is FLResult.Success -> _state.update {
                            it.copy(axleConfig = result.data)
                        }

                        is FLResult.Unauthorized -> {
                            // On Unauthorized the previous axleConfig is kept, and the user gets a
                            // toast instead of an error.
                            Timber.e("No permission to view axle config")
                            sendEffect(Effect.ShowToast(UiText.StringResource(R.string.unauthorized_resource)))
                        }

                        is FLResult.Error -> throw result.exception
                    }
                }
            }
            // isLoading is cleared in onComplete, the same way as in every other run block here.
            onComplete {
                _state.update { it.copy(isLoading = false) }
            }
            // Failures in this block, including the rethrown FLResult.Error exception, are logged
            // and shown as a load-failure toast.
            onError { throwable ->
                Timber.e(throwable)
                sendEffect(Effect.ShowToast(UiText.StringResource(R.string.failed_to_load_axle_config)))
            }
        }
    }
}

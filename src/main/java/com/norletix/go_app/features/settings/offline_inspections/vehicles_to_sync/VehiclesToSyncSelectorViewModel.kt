/*
 * Keeps a vehicle-sync option and an optional custom list of vehicles in one State flow. The
 * option and the custom ids are written to UserPreferencesService as they change, then mirrored
 * into state. Creation seeds state from stored preferences and the session account, then starts
 * two loads in viewModelScope: assigned and all vehicles, and the custom list. Both loads share
 * the activeLoads counter, so isLoading clears only when the last running load ends. Going back
 * and adding a vehicle are sent as effects through the delegated effect flow.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorContract.Effect
import com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorContract.Event
import com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorContract.State
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.services.UserPreferencesService.VehiclesToSync
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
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

public class VehiclesToSyncSelectorViewModel @Inject constructor(
    private val sessionService: SessionService,
    private val userPreferencesService: UserPreferencesService,
    private val vehicleRepository: VehicleRepository,
) : ViewModel(), VehiclesToSyncSelectorContract, ViewModelWithEffect<Effect> by EffectFlowViewModel() {

    // region initialize

    internal val _state: MutableStateFlow<State> = MutableStateFlow(
        State(
            vehiclesToSync = userPreferencesService.vehiclesToSync,
            preferences = sessionService.account.getPreferences(),
        ),
    )
    override val state: StateFlow<State> = _state

    /**
     * Counts loads in flight: each flow adds one in onStart and removes one in onCompletion. With
     * both init loads running, the first to finish takes it from 2 to 1 and isLoading stays true;
     * the second takes it to 0 and clears it.
     */
    private var activeLoads = 0

    init {
        loadData()
        // This returns at once unless the stored option seeded into state is Custom.
        getCustomVehicles()
    }

    // endregion

    // region actions

    override fun onEvent(event: Event) {
        when (event) {
            is Event.SelectOption -> {
                // The preference is written before state. Any option other than Custom also clears
                // the stored ids and the shown list, so choosing Custom again starts from an empty
                // set.
                userPreferencesService.vehiclesToSync = event.vehiclesToSync
                _state.update { it.copy(vehiclesToSync = event.vehiclesToSync) }
                if (event.vehiclesToSync != VehiclesToSync.Custom) {
                    userPreferencesService.customVehiclesToSync = emptySet()
                    _state.update { it.copy(customVehicles = emptyList()) }
                }
            }

            is Event.BackClicked -> {
                sendEffect(Effect.GoBack)
            }

            is Event.AddVehicleClicked -> {
                sendEffect(Effect.SelectVehicle(state.value.customVehicles))
            }

            is Event.AddVehicleToCustomList -> {
                // Vehicles with a null id are dropped, and the new set replaces the stored ids
                // rather than adding to them. The list is then reloaded from that set.
                val idsToSync = event.vehicles.mapNotNull { it.id?.toString() }.toSet()
                userPreferencesService.customVehiclesToSync = idsToSync
                getCustomVehicles()
            }
        }
    }

    private fun getCustomVehicles() {
        // Only the Custom option has a list to load. For any other option the call does nothing
        // and leaves isLoading untouched.
        if (state.value.vehiclesToSync != VehiclesToSync.Custom) {
            return
        }
        val vehicleIdsToSync = userPreferencesService.customVehiclesToSync

        // Stored ids that do not parse as Int are skipped, and null lookups are filtered out. So
        // three stored ids with one non-numeric give at most two vehicles, which replace
        // customVehicles as a whole.
        flow<Unit> {
            // Reuse vehicles already in state, fetch the rest from the repository in parallel
            val vehicles = vehicleIdsToSync.mapNotNull { it.toIntOrNull() }.map { id ->
                viewModelScope.async {
                    val vehicle = state.value.customVehicles.firstOrNull { it.id == id }
                    vehicle ?: vehicleRepository.getVehicle(id)
                }
            }.awaitAll().filterNotNull()

            _state.update { it.copy(customVehicles = vehicles) }
        }.onStart {
            activeLoads++
            _state.update { it.copy(isLoading = true) }
        }.onCompletion {
            activeLoads--
            _state.update { it.copy(isLoading = activeLoads > 0) }
        }.catch {
            // onCompletion sits upstream of catch, so it also runs when the flow fails and the
            // counter still drops. The error is then only logged, and customVehicles keeps its
            // previous value.
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    private fun loadData() {
        flow<Unit> {
            // A missing contact id throws here, and catch only logs it, so assignedVehicles and
            // allVehicles keep their initial values.
            val contactId = sessionService.user?.contactId ?: throw IllegalStateException("contact id is null")
            val vehicles = vehicleRepository.getAssignedVehicles(contactId, false)
            // Assigned vehicles are fetched first. All vehicles are then fetched with an empty
            // filter map, and both lists are written in a single update.
            _state.update { it.copy(assignedVehicles = vehicles, allVehicles = vehicleRepository.getVehiclesPaged(emptyMap())) }
        }.onStart {
            activeLoads++
            _state.update { it.copy(isLoading = true) }
        }.onCompletion {
            activeLoads--
            _state.update { it.copy(isLoading = activeLoads > 0) }
        }.catch {
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    // endregion
}

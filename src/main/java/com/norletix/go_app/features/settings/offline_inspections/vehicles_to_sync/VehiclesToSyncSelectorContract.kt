/*
 * Contract for a screen that picks which vehicles to sync for offline inspections. The view model
 * exposes a State, takes UI input as Events and emits one-off Effects. All three are declared here
 * so the UI and the view model share the same types.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.UserPreferencesService
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface VehiclesToSyncSelectorContract : UnidirectionalViewModel<VehiclesToSyncSelectorContract.State, VehiclesToSyncSelectorContract.Event>, ViewModelWithEffect<VehiclesToSyncSelectorContract.Effect> {

    data class State(
        val isLoading: Boolean = false,
        val vehiclesToSync: UserPreferencesService.VehiclesToSync,
        val assignedVehicles: List<Vehicle> = emptyList(),
        val allVehicles: Flow<PagingData<Vehicle>> = emptyFlow(),
        val customVehicles: List<Vehicle> = emptyList(),
        val preferences: List<Preference<String>> = emptyList(),
    ) {

        /**
         * Gives null rather than 0 for an empty list. For example, no vehicles gives null and
         * three vehicles give 3.
         */
        val assignedVehiclesCount: Int?
            get() = assignedVehicles.ifEmpty {
                null
            }?.count()

        /**
         * Uses the same null-for-empty rule as assignedVehiclesCount, applied to the custom list.
         */
        val customVehiclesCount: Int?
            get() = customVehicles.ifEmpty {
                null
            }?.count()

    }

    sealed class Effect {
        /**
         * Carries the vehicles chosen so far along with the effect.
         */
        data class SelectVehicle(val current: List<Vehicle>) : Effect()
        object GoBack : Effect()
    }

    sealed class Event {
        data class SelectOption(val vehiclesToSync: UserPreferencesService.VehiclesToSync) : Event()
        data class AddVehicleToCustomList(val vehicles: List<Vehicle>) : Event()
        object BackClicked : Event()
        object AddVehicleClicked : Event()
    }
}

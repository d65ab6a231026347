/*
 * Merges a vehicle's renewal reminders with the renewal types fetched for that vehicle into one
 * list state for the screen. Calling loadVehicleRenewalReminders sets the shared trigger, and both
 * switchMap chains then ask their repositories for that vehicle. The two results are combined into
 * vehicleRenewalReminders, whose success value gives every type its reminders or a placeholder,
 * sorted by type name.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go_app.extensions.combineAndComputeNetworkState
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.models.vehicle_renewal_type.VehicleRenewalType
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository
import com.norletix.go_app.repositories.vehicle_renewal_type.VehicleRenewalTypeRepository
import javax.inject.Inject

class VehicleRenewalRemindersListViewModel @Inject constructor(
    vehicleRenewalReminderRepository: VehicleRenewalReminderRepository,
    vehicleRenewalTypeRepository: VehicleRenewalTypeRepository
) : ViewModel() {

    /**
     * Holds the current vehicle; both request chains read from it, so nothing is fetched until
     * loadVehicleRenewalReminders sets it.
     */
    private val repoTrigger = MutableLiveData<Vehicle>()

    /**
     * Each new vehicle swaps in a fresh repository source, so results for an earlier vehicle stop
     * feeding the list.
     */
    private val getVehicleRenewalReminders: LiveData<NetworkState<List<VehicleRenewalReminder>>> = repoTrigger.switchMap {
        vehicleRenewalReminderRepository.getUnpaginatedVehicleRenewalReminders(it.id)
    }

    private val getVehicleRenewalTypes: LiveData<NetworkState<List<VehicleRenewalType>>> = repoTrigger.switchMap() {
        vehicleRenewalTypeRepository.getVehicleRenewalTypes(repoTrigger.value?.id)
    }

    val vehicleRenewalReminders: MediatorLiveData<NetworkState<List<VehicleRenewalReminder>>> = combineAndComputeNetworkState(
        getVehicleRenewalReminders,
        getVehicleRenewalTypes,
        { _, _ ->
            NetworkState.Loading()
        },
        { reminders, types ->
            // Every renewal type gets an entry: its matching reminders, or a placeholder reminder when none exist
            val modifiedRenewalReminders = ArrayList<VehicleRenewalReminder>()
            // Walks the types rather than the reminders, so a reminder whose type id matches no
            // type is dropped. Example: types A and B with two reminders for A give both A
            // reminders plus one placeholder for B.
            types?.data?.forEach { type ->
                var hasMatch = false
                reminders?.data?.forEach { reminder ->
                    if (type.id == reminder.vehicleRenewalTypeId) {
                        modifiedRenewalReminders.add(reminder)
                        hasMatch = true
                    }
                }
                if (!hasMatch) {
                    modifiedRenewalReminders.add(
                        VehicleRenewalReminder(
                            vehicleRenewalTypeId = type.id,
                            vehicleRenewalTypeName = type.name,
                            vehicleId = repoTrigger.value?.id
                        )
                    )
                }
            }
            // sortBy is stable, so reminders sharing a type name keep their fetched order.
            if (modifiedRenewalReminders.size > 1) {
                modifiedRenewalReminders.sortBy { it.vehicleRenewalTypeName }
            }
            NetworkState.Success(modifiedRenewalReminders)
        },
        { reminders, types ->
            NetworkState.Error(responseBody = if (reminders is NetworkState.Error) reminders.responseBody else types?.responseBody)
        }
    )

    /**
     * Sets the LiveData value directly, so it must run on the main thread; a new vehicle restarts
     * both requests.
     */
    fun loadVehicleRenewalReminders(vehicle: Vehicle) {
        repoTrigger.value = vehicle
    }
}

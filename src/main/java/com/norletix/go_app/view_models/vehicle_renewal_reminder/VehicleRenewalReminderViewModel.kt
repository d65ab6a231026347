/*
 * Passes vehicle renewal reminder events between the observers that share this view model. A
 * selection is wrapped in an Event, while an update is stored as a plain value. Because LiveData
 * keeps its latest value, an observer that subscribes later still receives the last update.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import javax.inject.Inject

class VehicleRenewalReminderViewModel @Inject constructor() : ViewModel() {
    private val selectedVehicleRenewalReminder = MutableLiveData<Event<VehicleRenewalReminder?>>()
    val vehicleRenewalReminderSelected: LiveData<Event<VehicleRenewalReminder?>> = selectedVehicleRenewalReminder

    private val showVehicleRenewalReminder = MutableLiveData<VehicleRenewalReminder?>()

    private val updatedVehicleRenewalReminder = MutableLiveData<VehicleRenewalReminder?>()
    val vehicleRenewalReminderUpdated: LiveData<VehicleRenewalReminder?> = updatedVehicleRenewalReminder

    /**
     * Each call wraps the reminder in a new Event, even when the same reminder is selected again.
     */
    fun selectVehicleRenewalReminder(vehicleRenewalReminder: VehicleRenewalReminder) {
        selectedVehicleRenewalReminder.value = Event(vehicleRenewalReminder)
    }

    fun addVehicleRenewalReminder() {
        showVehicleRenewalReminder.value = null
    }

    /**
     * Assigning value is a main-thread write, as with any MutableLiveData, and replaces the
     * previously stored update.
     */
    fun vehicleRenewalReminderUpdated(vehicleRenewalReminder: VehicleRenewalReminder) {
        updatedVehicleRenewalReminder.value = vehicleRenewalReminder
    }
}

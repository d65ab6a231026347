/*
 * Holds fuel-entry UI events as LiveData streams, so screens sharing this view model can react to
 * saves, selections and edit requests; it also keeps a vehicle in memory. Each trigger method
 * wraps its entry in a new Event and assigns it to a private MutableLiveData that is exposed
 * read-only.
 */
package com.norletix.go_app.view_models.fuel_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.view_models.attachments.AttachableViewModel
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import javax.inject.Inject

class FuelEntryViewModel @Inject constructor() : AttachableViewModel<FuelEntry>() {
    private var vehicle: Vehicle? = null
    private val savedFuelEntry = MutableLiveData<Event<FuelEntry>>()
    val fuelEntrySaved: LiveData<Event<FuelEntry>> = savedFuelEntry
    private val selectedFuelEntry = MutableLiveData<Event<FuelEntry>>()
    val fuelEntrySelected: LiveData<Event<FuelEntry>> = selectedFuelEntry
    private val addNewFuelEntrySelected = MutableLiveData<Event<Unit>>()
    val addNewFuelEntry: LiveData<Event<Unit>> = addNewFuelEntrySelected
    private val editFuelEntrySelected = MutableLiveData<Event<FuelEntry>>()
    val editFuelEntry: LiveData<Event<FuelEntry>> = editFuelEntrySelected

    /**
     * Assigns through value, so it must be called on the main thread, and each call replaces the
     * previous event.
     */
    fun editFuelEntry(fuelEntry: FuelEntry) {
        editFuelEntrySelected.value = Event(fuelEntry)
    }

    fun fuelEntrySaved(fuelEntry: FuelEntry) {
        savedFuelEntry.value = Event(fuelEntry)
    }

    fun fuelEntrySelected(fuelEntry: FuelEntry) {
        selectedFuelEntry.value = Event(fuelEntry)
    }

    /**
     * The stored vehicle is not observable, so readers must call vehicle() to get it.
     */
    fun setVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
    }

    fun vehicle(): Vehicle? {
        return vehicle
    }
}

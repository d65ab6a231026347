/*
 * Shares meter entry events and the current vehicle between screens that hold the same view model.
 * Each method only stores its argument, or Unit for newMeterEntriesSaved as a bare signal, in a
 * LiveData, and observers receive the latest value.
 */
package com.norletix.go_app.view_models.meter_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle

class MeterEntryViewModel : ViewModel() {

    /**
     * Must be set through setVehicle before vehicle() or any other read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var vehicle: Vehicle

    private val _newMeterEntriesSaved = MutableLiveData<Unit>()
    val newMeterEntriesSaved: LiveData<Unit> = _newMeterEntriesSaved

    private val selectedMeterEntry: MutableLiveData<MeterEntry> = MutableLiveData()
    val meterEntrySelected: LiveData<MeterEntry> = selectedMeterEntry

    private val updateMeterEntry: MutableLiveData<MeterEntry> = MutableLiveData()
    val meterEntryUpdated: LiveData<MeterEntry> = updateMeterEntry

    private val showMeterEntryFormSelected: MutableLiveData<MeterEntry?> = MutableLiveData()
    val showMeterEntryForm: LiveData<MeterEntry?> = showMeterEntryFormSelected

    fun newMeterEntriesSaved() {
        _newMeterEntriesSaved.value = Unit
    }

    fun meterEntrySelected(meterEntry: MeterEntry) {
        selectedMeterEntry.value = meterEntry
    }

    fun meterEntryUpdated(meterEntry: MeterEntry) {
        updateMeterEntry.value = meterEntry
    }

    fun setVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
    }

    /**
     * A null entry is passed on to observers unchanged, so they must handle it as its own case.
     */
    fun showMeterEntryForm(meterEntry: MeterEntry?) {
        showMeterEntryFormSelected.value = meterEntry
    }

    fun vehicle() = vehicle

}

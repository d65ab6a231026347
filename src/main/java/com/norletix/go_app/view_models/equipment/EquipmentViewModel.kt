package com.norletix.go_app.view_models.equipment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norletix.go_app.models.Event
import com.norletix.go_app.models.equipment.Equipment
import javax.inject.Inject

class EquipmentViewModel @Inject constructor() : ViewModel() {

    private val _equipmentUpdated = MutableLiveData<Event<Equipment>>()
    val equipmentUpdated: LiveData<Event<Equipment>> = _equipmentUpdated

    private val _reloadEquipment = MutableLiveData<Event<Unit>>()
    val reloadEquipment: LiveData<Event<Unit>> = _reloadEquipment

    /**
     * Sets the value directly, so callers must be on the main thread. Every call emits a new
     * Event, even if nothing else changed.
     */
    fun reloadEquipment() {
        _reloadEquipment.value = Event(Unit)
    }

    fun updateEquipment(equipment: Equipment) {
        _equipmentUpdated.value = Event(equipment)
    }

}

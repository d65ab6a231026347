/*
 * Relays equipment changes between screens that share one instance of this model: each method
 * wraps its argument in an Event and sets it on a private MutableLiveData, and screens observe
 * only the read-only LiveData views.
 */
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

    private val _equipmentArchived = MutableLiveData<Event<Equipment>>()
    val equipmentArchived: LiveData<Event<Equipment>> = _equipmentArchived

    /**
     * Setting value directly means these calls must come from the main thread, and each call gives
     * observers a new Event even when the equipment is unchanged.
     */
    fun reloadEquipment() {
        _reloadEquipment.value = Event(Unit)
    }

    fun updateEquipment(equipment: Equipment) {
        _equipmentUpdated.value = Event(equipment)
    }

    // Tells the screens sharing this model that the equipment was archived, so lists reload.
    fun equipmentArchived(equipment: Equipment) {
        _equipmentArchived.value = Event(equipment)
    }

}

/*
 * Shares vehicle-assignment selection, update and deletion notices between screens. Each notice is
 * wrapped in a one-shot Event and posted to a private MutableLiveData that is exposed as read-only
 * LiveData.
 */
package com.norletix.go_app.view_models.vehicle_assignments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import javax.inject.Inject

class VehicleAssignmentViewModel @Inject constructor(): ViewModel() {
    /**
     * Starts true, and nothing in this class changes it; other callers must set it.
     */
    var isNewEntry = true

    private val selectedVehicleAssignment = MutableLiveData<Event<VehicleAssignment>>()
    val vehicleAssignmentSelected: LiveData<Event<VehicleAssignment>> = selectedVehicleAssignment
    fun selectVehicleAssignment(vehicleAssignment: VehicleAssignment) {
        selectedVehicleAssignment.value = Event(vehicleAssignment)
    }

    private val deletedVehicleAssignment = MutableLiveData<Event<Unit>>()
    val vehicleAssignmentDeleted: LiveData<Event<Unit>> = deletedVehicleAssignment
    /**
     * A Unit event carries no data, so observers only learn that a deletion happened.
     */
    fun vehicleAssignmentDeleted() {
        deletedVehicleAssignment.value = Event(Unit)
    }

    private val updatedVehicleAssignment = MutableLiveData<Event<VehicleAssignment>>()
    val vehicleAssignmentUpdated: LiveData<Event<VehicleAssignment>> = updatedVehicleAssignment
    fun vehicleAssignmentUpdated(vehicleAssignment: VehicleAssignment) {
        updatedVehicleAssignment.value = Event(vehicleAssignment)
    }
}

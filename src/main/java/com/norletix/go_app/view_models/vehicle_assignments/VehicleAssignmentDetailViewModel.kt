/*
 * Loads one vehicle assignment together with its vehicle and the vehicle-assignment custom fields,
 * turns them into list rows for a detail screen, and offers edit, delete-prompt and delete
 * actions. A value posted to loadDetails makes the switchMap behind details fetch the assignment,
 * then its vehicle, then the custom fields, in that order. Each result is kept in a mutable field
 * that the getters and the actions read afterwards. Edit and the delete prompt post one-shot Event
 * values, while deletion pushes the current assignment into deleteVehicleAssignment to start the
 * request.
 */
package com.norletix.go_app.view_models.vehicle_assignments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.vehicle_assignments.detail.VehicleAssignmentDetailBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleAssignmentDetailViewModel @Inject internal constructor(
    sessionService: SessionService,
    customFieldRepository: CustomFieldRepository,
    vehicleRepository: VehicleRepository,
    vehicleAssignmentDetailBuilder: VehicleAssignmentDetailBuilder,
    vehicleAssignmentRepository: VehicleAssignmentRepository,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    // Placeholders built from the navigation arguments until the details are loaded.
    private var vehicleAssignment = VehicleAssignment(
        id = savedStateHandle["vehicle_assignment_id"],
        contactFullName = savedStateHandle["contact_full_name"],
    )
    /**
     * Built only from navigation arguments, so it holds just an id and name until a load replaces
     * it.
     */
    private var vehicle = Vehicle(
        id = savedStateHandle["vehicle_id"],
        name = savedStateHandle["vehicle_name"]
    )
    private var customFields = listOf<CustomField>()

    val preferences: List<Preference<String>> = getPreferences(sessionService.account)
    /**
     * Seeded with the placeholder, so details starts a load as soon as it gains an active
     * observer; the emitted value itself is ignored by the request.
     */
    private val loadDetails = MutableLiveData(vehicleAssignment)
    val details: LiveData<NetworkState<List<ListData>>> = loadDetails.switchMap {
        makeSafeApiRequest {
            // Always fetched by the saved-state id rather than the emitted value, so every reload
            // asks for the same assignment.
            vehicleAssignment = vehicleAssignmentRepository.getVehicleAssignment(savedStateHandle["vehicle_assignment_id"])
            // An assignment without a vehicleId throws IllegalStateException inside the request,
            // so the vehicle and custom fields are not fetched.
            vehicleAssignment.vehicleId?.let {
                vehicle = vehicleRepository.getVehicle(it)!!
            } ?: throw IllegalStateException("vehicle id is null")
            customFields = customFieldRepository.getCustomFields(CustomField.Type.VEHICLE_ASSIGNMENT)
        // The built rows become the request's result; the fields set above stay updated even if
        // this call throws.
        vehicleAssignmentDetailBuilder.buildDetails(
                sessionService.account,
                vehicleAssignment,
                vehicle,
                customFields,
            )
        }
    }

    /**
     * Each value posted here starts a delete request for that assignment's id, but only while
     * vehicleAssignmentDeleted is observed.
     */
    private val deleteVehicleAssignment = MutableLiveData<VehicleAssignment>()
    val vehicleAssignmentDeleted: LiveData<NetworkState<Unit>> = deleteVehicleAssignment.switchMap {
        makeSafeApiRequest {
            vehicleAssignmentRepository.deleteVehicleAssignment(it.id)
        }
    }

    private val _showVehicleAssignmentForm = MutableLiveData<Event<VehicleAssignment>>()
    val showVehicleAssignmentForm: LiveData<Event<VehicleAssignment>> = _showVehicleAssignmentForm

    private val _showVehicleAssignmentDeletionPrompt = MutableLiveData<Event<VehicleAssignment>>()
    val showVehicleAssignmentDeletionPrompt: LiveData<Event<VehicleAssignment>> = _showVehicleAssignmentDeletionPrompt

    fun vehicle(): Vehicle = vehicle

    fun vehicleAssignment(): VehicleAssignment = vehicleAssignment

    /**
     * Posting the same object again still emits, rerunning the full fetch chain.
     */
    fun reloadDetails() {
        loadDetails.value = vehicleAssignment
    }

    fun edit() {
        _showVehicleAssignmentForm.value = Event(vehicleAssignment)
    }

    fun promptForDeletion() {
        _showVehicleAssignmentDeletionPrompt.value = Event(vehicleAssignment)
    }

    /**
     * Deletes whatever assignment is currently held, which is still the placeholder if no load has
     * finished.
     */
    fun deleteVehicleAssignment() {
        deleteVehicleAssignment.value = vehicleAssignment
    }
}

/*
 * Backs the wheels-and-tires edit form for one vehicle. The saved state decides whether it edits
 * an existing vehicle or creates one. Because reloadForm starts with that vehicle, observing
 * formData fetches it when editing and builds the form. Each valueUpdated call writes one field
 * into the shared editableVehicle's specsAttributes and reloads only that field's row. save()
 * sends that same object to create or update, and the result is published through vehicleSaved.
 */
package com.norletix.go_app.view_models.vehicle.info.wheels.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.vehicles.info.wheels.form.VehicleInfoWheelsFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoWheelsFormViewModel @Inject constructor(
    private val formBuilder: VehicleInfoWheelsFormBuilder,
    vehicleRepository: VehicleRepository,
    customFieldRepository: CustomFieldRepository,
    savedStateHandle: SavedStateHandle
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * Must stay above editableVehicle, whose initializer reads it, because Kotlin properties
     * initialize in declaration order.
     */
    override val isNewEntry: Boolean = savedStateHandle.get<Int>("vehicle_id") == null
    /**
     * Working copy shared by form loading, field edits and save; it is replaced by the fetched
     * vehicle when editing.
     */
    private var editableVehicle = Vehicle(
        id = if (isNewEntry.not()) savedStateHandle.get<Int>("vehicle_id") else null,
        name = savedStateHandle.get<String>("vehicle_name")
    )

    val formData: LiveData<NetworkState<List<ListData>>>
    val vehicleSaved: LiveData<NetworkState<Vehicle>>

    /**
     * Seeded with a value so the form loads as soon as formData gets an active observer, with no
     * explicit trigger.
     */
    private val reloadForm = MutableLiveData<Vehicle>(editableVehicle)
    private val saveVehicle = MutableLiveData<Vehicle>()

    init {
        formData = reloadForm.switchMap { vehicle ->
            makeSafeApiRequest {
                // Only an existing vehicle is fetched before building the form
                if (isNewEntry.not()) {
                    // Replacing the working copy means later edits and save() act on the fetched
                    // vehicle; a null result fails the !! here.
                    editableVehicle = vehicleRepository.getVehicle(
                        vehicleId = editableVehicle.id ?: throw IllegalStateException("vehicle id is null")
                    )!!
                }
                // Edits are written into specsAttributes, so it is seeded from the loaded specs,
                // or an empty VehicleSpecs, before any valueUpdated call.
                editableVehicle.specsAttributes = editableVehicle.specs ?: VehicleSpecs()
                // Stored in the inherited form field and also returned as the request result.
                form = formBuilder.buildForm(vehicle = editableVehicle)
                form
            }
        }

        // Runs only when save() sets saveVehicle; isNewEntry, fixed at construction, picks create
        // or update.
        vehicleSaved = saveVehicle.switchMap { vehicle ->
            makeSafeApiRequest {
                if (isNewEntry) {
                    vehicleRepository.create(vehicle)
                } else {
                    vehicleRepository.update(vehicle, true)
                }
            }
        }
    }

    /**
     * Shows the name from saved state, or the fetched name once an existing vehicle has loaded.
     */
    fun actionBarSubtitle() = editableVehicle.name

    /**
     * Submits the same instance that valueUpdated has been editing, so pending edits go with it.
     */
    fun save() {
        saveVehicle.value = editableVehicle
    }

    /**
     * Maps a form key to its specs field, stores the value, rebuilds only that field's row model
     * and hands it to reloadSection. Keys not listed here produce null, and nothing is reloaded.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        // Any non-String value becomes null, which clears the targeted field.
        val stringValue = value as? String
        val outputData = if (formKey == VehicleInfoWheelsFormBuilder.FormKey.DRIVE_TYPE.key) {
            // When specsAttributes is null the assignment is skipped, but the row is still rebuilt
            // from the vehicle.
            editableVehicle.specsAttributes?.apply {
                driveType = stringValue
            }
            formBuilder.generateDriveTypeModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.BRAKE_SYSTEM.key) {
            editableVehicle.specsAttributes?.apply {
                brakeSystem = stringValue
            }
            formBuilder.generateBrakeSystemModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.FRONT_TRACK_WIDTH.key) {
            editableVehicle.specsAttributes?.apply {
                // Numeric fields (track widths, wheelbase, tire PSI) pass the text through
                // parseNumber; text fields are stored as given.
                frontTrackWidth = stringValue?.parseNumber()
            }
            formBuilder.generateFrontTrackWidthModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.REAR_TRACK_WIDTH.key) {
            editableVehicle.specsAttributes?.apply {
                rearTrackWidth = stringValue?.parseNumber()
            }
            formBuilder.generateRearTrackWidthModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.WHEELBASE.key) {
            editableVehicle.specsAttributes?.apply {
                wheelbase = stringValue?.parseNumber()
            }
            formBuilder.generateWheelbaseModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.FRONT_WHEEL_DIAMETER.key) {
            editableVehicle.specsAttributes?.apply {
                frontWheelDiameter = stringValue
            }
            formBuilder.generateFrontWheelDiameterModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.REAR_WHEEL_DIAMETER.key) {
            editableVehicle.specsAttributes?.apply {
                rearWheelDiameter = stringValue
            }
            formBuilder.generateRearWheelDiameterModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.REAR_AXLE.key) {
            editableVehicle.specsAttributes?.apply {
                rearAxleType = stringValue
            }
            formBuilder.generateRearAxleModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.FRONT_TIRE_TYPE.key) {
            editableVehicle.specsAttributes?.apply {
                frontTireType = stringValue
            }
            formBuilder.generateFrontTireTypeModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.FRONT_TIRE_PSI.key) {
            editableVehicle.specsAttributes?.apply {
                frontTirePsi = stringValue?.parseNumber()
            }
            formBuilder.generateFrontTirePsiModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.REAR_TIRE_TYPE.key) {
            editableVehicle.specsAttributes?.apply {
                rearTireType = stringValue
            }
            formBuilder.generateRearTireTypeModel(editableVehicle)
        } else if (formKey == VehicleInfoWheelsFormBuilder.FormKey.REAR_TIRE_PSI.key) {
            editableVehicle.specsAttributes?.apply {
                rearTirePsi = stringValue?.parseNumber()
            }
            formBuilder.generateRearTirePsiModel(editableVehicle)
        } else {
            null
        }

        if (outputData != null) {
            reloadSection(formKey, outputData, reloadSection)
        }
    }
}

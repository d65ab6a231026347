/*
 * Backs an editable engine and transmission form for one vehicle, which is either new or
 * identified by an id in saved state. When formData is first observed, it fetches the stored
 * vehicle if one exists, makes sure the specs object is present, builds the form rows and keeps
 * them in form. After that, valueUpdated writes each edit into editableVehicle's specs and
 * regenerates only that row for reloadSection. save pushes the same editableVehicle into a create
 * or update request. All three paths share the mutable editableVehicle, so edits apply to
 * whichever object the last load left there.
 */
package com.norletix.go_app.view_models.vehicle.info.engine.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.vehicles.info.engine.form.VehicleInfoEngineFormBuilder
import com.norletix.go_app.features.vehicles.info.engine.form.VehicleInfoEngineFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

/**
 * ViewModel to fetch and save data for the form of a specific Vehicle.
 */
class VehicleInfoEngineFormViewModel @Inject constructor(
    private val formBuilder: VehicleInfoEngineFormBuilder,
    vehicleRepository: VehicleRepository,
    savedStateHandle: SavedStateHandle,
    customFieldRepository: CustomFieldRepository,
    sessionService: SessionService
) : ListDataFormViewModel(
    customFieldRepository
) {

    //PRAGMA MARK: - Preferences

    val preferences: List<Preference<String>> = getPreferences(sessionService.account)

    //PRAGMA MARK: - Properties

    private val newEntry = savedStateHandle.get<Int>("vehicle_id") == null

    /**
     * Starts with only the id and name from saved state, and the id stays null for a new entry.
     * This initializer reads isNewEntry, which returns newEntry, so newEntry must be declared
     * above it or it would still be false here.
     */
    private var editableVehicle = Vehicle(
        id = if (isNewEntry) null else savedStateHandle["vehicle_id"],
        name = savedStateHandle["vehicle_name"]
    )

    //PRAGMA MARK: - Form

    /**
     * LiveData triggers
     */
    private val reloadForm = MutableLiveData(editableVehicle)

    /**
     * LiveData sources
     */
    val formData: LiveData<NetworkState<List<ListData>>> = reloadForm.switchMap {
        // reloadForm is only set at construction, so this source runs once per ViewModel, when
        // formData is first observed.
        formDataSource(this, vehicleRepository, it)
    }

    /**
     * Creates LiveData source for the reloading the form
     */
    private fun formDataSource(model: VehicleInfoEngineFormViewModel, vehicleRepository: VehicleRepository, vehicle: Vehicle):
        LiveData<NetworkState<List<ListData>>> {
        return model.makeSafeApiRequest {

            if (!model.isNewEntry) {
                // For an existing vehicle the whole object is replaced by the repository copy. A
                // null id throws, and a null result fails the !! assertion, both inside the
                // request block.
                model.editableVehicle = vehicleRepository.getVehicle(model.editableVehicle.id ?: throw IllegalStateException("vehicle id is null"))!!
            }

            // Copying specs into specsAttributes, or a new empty VehicleSpecs when there are none,
            // gives every ?. write in valueUpdated a non-null target. Without it, edits to a
            // vehicle with no specs would be silently dropped.
            model.editableVehicle.specsAttributes = model.editableVehicle.specs ?: VehicleSpecs()
            // The built rows are kept in the inherited form property as well as being emitted as
            // the request result.
            model.form = model.formBuilder.buildForm(model.editableVehicle)
            return@makeSafeApiRequest model.form
        }
    }

    /**
     * Gets the model's subtitle
     */
    fun actionBarSubtitle() = editableVehicle.name

    /**
     * Gets whether or not this is a new entry.
     */
    override val isNewEntry get() = newEntry

    /**
     * Saving a Vehicle
     */
    private val saveVehicle = MutableLiveData<Vehicle>()
    /**
     * LiveData source triggering the save to the service
     */
    val vehicleSaved: LiveData<NetworkState<Vehicle>> = saveVehicle.switchMap {
        // Each save() value starts a new request source and drops the previous one, so only the
        // latest save's result reaches observers.
        vehicleSavedSource(this, vehicleRepository, it)
    }
    /**
     * Saves the vehicle
     */
    fun save() {
        // Posts the same object the form edits, not a copy, so any later valueUpdated still
        // changes it.
        saveVehicle.value = editableVehicle
    }

    /**
     * Creates LiveData source for saving the vehicle
     */
    private fun vehicleSavedSource(model: VehicleInfoEngineFormViewModel, vehicleRepository: VehicleRepository, vehicle: Vehicle?):
        LiveData<NetworkState<Vehicle>> {
        return model.makeSafeApiRequest {
            // New entries go to create and existing ones go to update with the flag true. vehicle
            // is never null here because save() is the only place saveVehicle is set, and it sets
            // the non-null editableVehicle.
            if (model.isNewEntry) {
                return@makeSafeApiRequest vehicleRepository.create(vehicle!!)
            } else {
                return@makeSafeApiRequest vehicleRepository.update(vehicle!!, true)
            }
        }
    }

    /**
     * Used when an input field's value has been updated. Can trigger a reload of the form.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        var data: ListData? = null
        // Any non-String value, such as an Int 250 for MAX_HP, becomes null here and clears that
        // field rather than being stored.
        val strValue = value as? String

        // Each branch writes one spec field and regenerates only that field's row. A key matching
        // no branch leaves data null, and nothing is reloaded.
        when (formKey) {
            FormKey.ENGINE_DESCRIPTION.key -> {
                editableVehicle.specsAttributes?.engineDescription = strValue
                data = formBuilder.generateEngineDescriptionModel(editableVehicle)
            }
            FormKey.ENGINE_BRAND.key -> {
                editableVehicle.specsAttributes?.engineBrand = strValue
                data = formBuilder.generateEngineBrandModel(editableVehicle)
            }
            FormKey.ENGINE_ASPIRATION.key -> {
                editableVehicle.specsAttributes?.engineAspiration = strValue
                data = formBuilder.generateEngineAspirationModel(editableVehicle)
            }
            FormKey.ENGINE_BLOCK_TYPE.key -> {
                editableVehicle.specsAttributes?.engineBlockType = strValue
                data = formBuilder.generateEngineBlockTypeModel(editableVehicle)
            }
            FormKey.ENGINE_BORE.key -> {
                editableVehicle.specsAttributes?.engineBore = strValue
                data = formBuilder.generateEngineBoreModel(editableVehicle)
            }
            FormKey.ENGINE_CAM_TYPE.key -> {
                editableVehicle.specsAttributes?.engineCamType = strValue
                data = formBuilder.generateEngineCamTypeModel(editableVehicle)
            }
            FormKey.ENGINE_COMPRESSION.key -> {
                editableVehicle.specsAttributes?.engineCompression = strValue
                data = formBuilder.generateEngineCompressionModel(editableVehicle)
            }
            FormKey.ENGINE_CYLINDERS.key -> {
                editableVehicle.specsAttributes?.engineCylinders = strValue
                data = formBuilder.generateEngineCylindersModel(editableVehicle)
            }
            FormKey.ENGINE_DISPLACEMENT.key -> {
                editableVehicle.specsAttributes?.engineDisplacement = strValue
                data = formBuilder.generateEngineDisplacementModel(editableVehicle)
            }
            FormKey.FUEL_INDUCTION.key -> {
                editableVehicle.specsAttributes?.fuelInduction = strValue
                data = formBuilder.generateFuelInductionModel(editableVehicle)
            }
            FormKey.MAX_HP.key -> {
                // MAX_HP, MAX_TORQUE, ENGINE_VALVES and TRANSMISSION_GEARS go through
                // parseInteger, and ENGINE_STROKE goes through parseNumber. The other fields,
                // REDLINE_RPM included, keep the raw string.
                editableVehicle.specsAttributes?.maxHp = strValue?.parseInteger()
                data = formBuilder.generateMaxHPModel(editableVehicle)
            }
            FormKey.MAX_TORQUE.key -> {
                editableVehicle.specsAttributes?.maxTorque = strValue?.parseInteger()
                data = formBuilder.generateMaxTorqueModel(editableVehicle)
            }
            FormKey.REDLINE_RPM.key -> {
                editableVehicle.specsAttributes?.redlineRpm = strValue
                data = formBuilder.generateRedlineRpmModel(editableVehicle)
            }
            FormKey.ENGINE_STROKE.key -> {
                editableVehicle.specsAttributes?.engineStroke = strValue?.parseNumber()
                data = formBuilder.generateEngineStrokeModel(editableVehicle)
            }
            FormKey.ENGINE_VALVES.key -> {
                editableVehicle.specsAttributes?.engineValves = strValue?.parseInteger()
                data = formBuilder.generateEngineValvesModel(editableVehicle)
            }
            FormKey.TRANSMISSION_DESCRIPTION.key -> {
                editableVehicle.specsAttributes?.transmissionDescription = strValue
                data = formBuilder.generateTransmissionDescriptionModel(editableVehicle)
            }
            FormKey.TRANSMISSION_BRAND.key -> {
                editableVehicle.specsAttributes?.transmissionBrand = strValue
                data = formBuilder.generateTransmissionBrandModel(editableVehicle)
            }
            FormKey.TRANSMISSION_TYPE.key -> {
                editableVehicle.specsAttributes?.transmissionType = strValue
                data = formBuilder.generateTransmissionTypeModel(editableVehicle)
            }
            FormKey.TRANSMISSION_GEARS.key -> {
                editableVehicle.specsAttributes?.transmissionGears = strValue?.parseInteger()
                data = formBuilder.generateTransmissionGearsModel(editableVehicle)
            }
        }

        if (data != null) {
            // Passes the caller's reloadSection flag, which defaults to true, to the inherited
            // reloadSection together with the key and the regenerated row.
            this.reloadSection(formKey, data, reloadSection)
        }
    }
}

/*
 * Backs the form for editing or creating a vehicle's fuel and oil specs, with the form keys fuel
 * type, fuel quality, both tank capacities and oil capacity. A vehicle_id in the saved state means
 * edit mode: the vehicle is fetched and the form is built around it. Without one, a new vehicle is
 * created on save. User input from onItemSelected and valueUpdated mutates the single
 * editableVehicle in place and rebuilds only the affected row through reloadSection. save() then
 * pushes that same object into the create or update request.
 */
package com.norletix.go_app.view_models.vehicle.info.fluids.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.vehicles.info.fluids.form.VehicleInfoFluidsFormBuilder
import com.norletix.go_app.features.vehicles.info.fluids.form.VehicleInfoFluidsFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoFluidsFormViewModel @Inject constructor(
    private val formBuilder: VehicleInfoFluidsFormBuilder,
    vehicleRepository: VehicleRepository,
    savedStateHandle: SavedStateHandle,
    customFieldRepository: CustomFieldRepository,
    sessionService: SessionService
) : ListDataFormViewModel(customFieldRepository) {

    // Public Outputs
    val formData: LiveData<NetworkState<List<ListData>>>
    /**
     * Emits the request state for create or update, depending on isNewEntry.
     */
    val vehicleSaved: LiveData<NetworkState<Vehicle>>

    /**
     * One-shot event carrying the current fuel type as a preselection list for the picker screen.
     */
    val selectFuelType: LiveData<Event<ArrayList<Selectable>>>
        get() = _selectFuelType
    val preferences = getPreferences(sessionService.account)

    // Inputs
    fun actionBarSubtitle() = editableVehicle.name

    /**
     * Only FUEL_TYPE is handled. A null selection clears both the id and the display name.
     */
    fun onItemSelected(key: String, selectedItem: Selectable?) {
        if (key == FormKey.FUEL_TYPE.key) {
            editableVehicle.apply {
                fuelTypeId = selectedItem?.id()
                fuelTypeName = selectedItem?.displayText()
            }
            reloadSection(key, formBuilder.generateFuelTypeModel(editableVehicle), true)
        }
    }

    /* Checks if the viewModel was created with an id var */
    override val isNewEntry = savedStateHandle.get<Int>("vehicle_id") == null
    /**
     * Declared after isNewEntry because its initializer reads that flag, and initializers run top
     * to bottom.
     */
    private var editableVehicle = Vehicle(
        id = if (!isNewEntry) savedStateHandle.get<Int>("vehicle_id") else null,
        name = savedStateHandle["vehicle_name"]
    )

    /* ---------- Private ---------- */
    // Event Sources
    private val reloadForm = MutableLiveData(editableVehicle)
    /**
     * Holds the vehicle to send; each assignment in save() starts a new request.
     */
    private val saveVehicle = MutableLiveData<Vehicle>()
    private val _selectFuelType = MutableLiveData<Event<ArrayList<Selectable>>>()

    // Transformations
    init {
        // reloadForm is seeded with editableVehicle, so the form loads as soon as formData gets an
        // observer.
        this.formData = reloadForm.switchMap {
            makeSafeApiRequest {
                if (!isNewEntry) {
                    // Replaces editableVehicle with a fresh copy from the repository, so edits
                    // made before a reload are lost.
                    editableVehicle = vehicleRepository.getVehicle(editableVehicle.id ?: throw IllegalStateException("vehicle id is null"))!!
                }
                // Gives valueUpdated a non-null specsAttributes to write into, using the existing
                // specs or an empty VehicleSpecs.
                editableVehicle.specsAttributes = editableVehicle.specs ?: VehicleSpecs()
                form = formBuilder.buildForm(editableVehicle)
                form
            }
        }

        this.vehicleSaved = saveVehicle.switchMap {
            makeSafeApiRequest {
                if (isNewEntry) {
                    vehicleRepository.create(it)
                } else {
                    vehicleRepository.update(it, true)
                }
            }
        }
    }

    fun save() {
        saveVehicle.value = editableVehicle
    }

    fun searchInputSelected(model: FormViewHolder.Model) {
        if (model.key == FormKey.FUEL_TYPE.key) {
            // An empty list is sent when the vehicle has no fuel type yet.
            _selectFuelType.value = Event(editableVehicle.fuelType()?.let { arrayListOf<Selectable>(it) } ?: arrayListOf())
        }
    }

    /**
     * Non-String values become null and therefore clear the field. For the capacity keys, the text
     * goes through parseNumber before it is stored.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        var formModel: ListData? = null
        val stringValue = value as? String

        if(formKey.equals(FormKey.FUEL_QUALITY.key))
        {
            // If specsAttributes is null, the write is skipped but the row is still regenerated
            // from the unchanged vehicle.
            editableVehicle.specsAttributes?.fuelQuality = stringValue
            formModel = formBuilder.generateFuelQualityModel(editableVehicle)
        }
        else if(formKey.equals(FormKey.FUEL_TANK_CAPACITY.key))
        {
            editableVehicle.specsAttributes?.fuelTankCapacity= stringValue?.parseNumber()
            formModel = formBuilder.generateFuelTankCapacityModel(editableVehicle)
        }
        else if(formKey.equals(FormKey.FUEL_TANK_TWO_CAPACITY.key))
        {
            editableVehicle.specsAttributes?.fuelTank2Capacity = stringValue?.parseNumber()
            formModel = formBuilder.generateFuelTank2CapacityModel(editableVehicle)
        }
        else if(formKey.equals(FormKey.OIL_CAPACITY.key))
        {
            editableVehicle.specsAttributes?.oilCapacity= stringValue?.parseNumber()
            formModel = formBuilder.generateOilCapacityModel(editableVehicle)
        }

        // Keys that match none of the branches leave formModel null, so nothing is reloaded.
        formModel?.also { reloadSection(formKey, it, reloadSection) }
    }

}

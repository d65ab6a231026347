/*
 * Drives the add or edit form for a vehicle's details, keeping one working Vehicle that every edit
 * writes into. The form is loaded lazily through formData. An existing vehicle and its linked
 * vehicles are fetched from the repository, while a new entry is filled with default type, status,
 * group and account units. Field edits come in through valueUpdated, which changes the working
 * vehicle and asks the form builder to rebuild only that row. Tapping a picker-style row goes
 * through searchInputSelected, which publishes the current selection on a per-field LiveData.
 * Saving posts the working vehicle to saveVehicle, which creates or updates it depending on
 * isNewEntry.
 */
package com.norletix.go_app.view_models.vehicle.info.details.form

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.vehicles.info.details.form.VehicleInfoDetailFormBuilder
import com.norletix.go_app.features.vehicles.info.details.form.VehicleInfoDetailFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_unit.FuelUnit
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.meter_unit.MeterUnit
import com.norletix.go_app.models.ownership.Ownership
import com.norletix.go_app.models.system_of_measurement.SystemOfMeasurement
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.models.vehicle_type.VehicleType
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_status.VehicleStatusRepository
import com.norletix.go_app.repositories.vehicle_type.VehicleTypeRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class VehicleInfoDetailsFormViewModel @Inject constructor(
    private val formBuilder: VehicleInfoDetailFormBuilder,
    private val vehicleRepository: VehicleRepository,
    private val vehicleTypeRepository: VehicleTypeRepository,
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val groupRepository: GroupRepository,
    private val sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
    customFieldRepository: CustomFieldRepository
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * A new entry is signalled by a vehicle_id of -1. A missing id gives null, which is not equal
     * to -1, so it counts as an edit and the checkNotNull during loading then throws.
     */
    override val isNewEntry: Boolean = savedStateHandle.get<Int>("vehicle_id") == -1
    /**
     * The working copy that all edits mutate in place. For an edit it starts with just the id,
     * name and VIN from saved state, and loading replaces it with the fetched vehicle.
     */
    private var editableVehicle = Vehicle(
        id = if (!isNewEntry) savedStateHandle.get<Int>("vehicle_id") else null,
        name = savedStateHandle.get<String>("vehicle_name"),
        vin = savedStateHandle.get<String>("vehicle_vin_or_sn")
    )
    /**
     * Only an explicit stored true enables this; a missing or null flag means false.
     */
    private val saveOnInit: Boolean = savedStateHandle.get<Boolean>("save_on_init") == true
    /**
     * Empty for new entries. For edits it is replaced on load, and afterwards it is cleared and
     * refilled in place by LINKED_VEHICLES edits.
     */
    private var linkedVehicles: MutableList<Vehicle> = ArrayList()
    /**
     * Seeded once with the working vehicle, so the switchMap below runs its load when formData
     * gains an observer. Nothing else in this class sets it again.
     */
    private val reloadForm = MutableLiveData(editableVehicle)
    /**
     * Lazy, so the account preferences are read on the first form build rather than at
     * construction.
     */
    private val preferences: List<Preference<String>> by lazy { getPreferences(sessionService.account) }
    /**
     * The lambda runs only once formData is observed, after construction has finished, so
     * saveVehicle, declared further down, is initialized by the time the lambda reads it.
     */
    val formData: LiveData<NetworkState<List<ListData>>> = reloadForm.switchMap {
        makeSafeApiRequest {
            if (!isNewEntry) {
                editableVehicle =
                    vehicleRepository.getVehicle(checkNotNull(editableVehicle.id) { "vehicle id is null" })!!
                linkedVehicles = vehicleRepository.getLinkedVehicles(editableVehicle.id).toMutableList()
            } else {
                val account = sessionService.account
                // The three default lookups start together in viewModelScope and are awaited one
                // after another, so the total wait is roughly the slowest lookup. A null default
                // leaves both the id and the name null.
                val vehicleTypeDeferred = viewModelScope.async { vehicleTypeRepository.getDefault() }
                val vehicleStatusDeferred = viewModelScope.async { vehicleStatusRepository.getDefault() }
                val groupDeferred = viewModelScope.async { groupRepository.getDefault() }
                vehicleTypeDeferred.await().also {
                    editableVehicle.vehicleTypeId = it?.id
                    editableVehicle.vehicleTypeName = it?.name
                }
                vehicleStatusDeferred.await().also {
                    editableVehicle.vehicleStatusId = it?.id
                    editableVehicle.vehicleStatusName = it?.name
                }
                groupDeferred.await().also {
                    editableVehicle.groupId = it?.id
                    editableVehicle.groupName = it?.name
                }
                // The first ownership type is the default, or null if OWNERSHIP_TYPES is empty.
                editableVehicle.ownership = Ownership.OWNERSHIP_TYPES.firstOrNull()?.value
                editableVehicle.meterUnit = account.defaultMeterUnit
                editableVehicle.fuelVolumeUnits = account.defaultFuelVolumeUnit
                editableVehicle.systemOfMeasurement = account.defaultSystemOfMeasurement
            }
            // Specs get an object here so the BODY_TYPE, BODY_SUBTYPE and MSRP edits, which go
            // through a safe call on specsAttributes, have somewhere to land. A loaded vehicle
            // keeps its existing specs object.
            editableVehicle.specsAttributes = editableVehicle.specs ?: VehicleSpecs()

            // Kept on the view model so customFieldUpdated can later map a row key back to its
            // field definition by index.
            customFields = customFieldRepository.getCustomFields(CustomField.Type.VEHICLE)
            form = formBuilder.buildForm(editableVehicle, customFields, linkedVehicles, preferences)
            // The auto-save runs in its own coroutine after the form is built, posting the loaded
            // or defaulted vehicle to saveVehicle as if save() had been called.
            flow<Unit> {
                if (saveOnInit) {
                    saveVehicle.value = editableVehicle
                }
            }.launchIn(viewModelScope)

            form
        }
    }
    private val saveVehicle: MutableLiveData<Vehicle> = MutableLiveData()
    /**
     * Each value posted to saveVehicle starts a new request: create for a new entry, update
     * otherwise. The same working Vehicle instance is sent each time, so later edits change the
     * object that was posted.
     */
    val vehicleSaved: LiveData<NetworkState<Vehicle>> = saveVehicle.switchMap {
        makeSafeApiRequest {
            if (isNewEntry) {
                vehicleRepository.create(it)
            } else {
                vehicleRepository.update(it)
            }
        }
    }

    /**
     * Each private and public pair carries the current selection for one picker row. It is filled
     * by the matching select function below and exposed read-only.
     */
    private val _selectFuelUnit = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectFuelUnit = _selectFuelUnit as LiveData<Event<ArrayList<Selectable>>>
    private val _selectGroup = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectGroup = _selectGroup as LiveData<Event<ArrayList<Selectable>>>
    private val _selectLinkedVehicles = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectLinkedVehicles = _selectLinkedVehicles as LiveData<Event<ArrayList<Selectable>>>
    private val _selectOwnership = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectOwnership = _selectOwnership as LiveData<Event<ArrayList<Selectable>>>
    private val _selectPrimaryMeterUnit = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectPrimaryMeterUnit = _selectPrimaryMeterUnit as LiveData<Event<ArrayList<Selectable>>>
    private val _selectSecondaryMeterUnit = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectSecondaryMeterUnit = _selectSecondaryMeterUnit as LiveData<Event<ArrayList<Selectable>>>
    private val _selectStatus = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectStatus = _selectStatus as LiveData<Event<ArrayList<Selectable>>>
    private val _selectType = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectType = _selectType as LiveData<Event<ArrayList<Selectable>>>
    private val _selectSystemOfMeasurement = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectSystemOfMeasurement = _selectSystemOfMeasurement as LiveData<Event<ArrayList<Selectable>>>

    /**
     * Follows NAME edits, since it reads the working vehicle each time it is called. It is null
     * for a new entry with no vehicle_name.
     */
    fun actionBarSubtitle(): String? = editableVehicle.name

    @StringRes
    fun actionBarTitle(): Int = if (isNewEntry) R.string.fragment_vehicle_info_details_form_new_title else R.string.fragment_vehicle_info_details_form_edit_title

    /**
     * Triggers vehicleSaved; the result is only delivered while vehicleSaved is observed.
     */
    fun save() {
        saveVehicle.value = editableVehicle
    }

    /**
     * Keys for text rows and custom fields are not matched here and are ignored.
     */
    fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            FormKey.FUEL_VOLUME_UNITS.key -> selectFuelUnit()
            FormKey.LINKED_VEHICLES.key -> selectLinkedVehicles()
            FormKey.OWNERSHIP.key -> selectOwnership()
            FormKey.GROUP.key -> selectGroup()
            FormKey.PRIMARY_METER_UNIT.key -> selectPrimaryMeterUnit()
            FormKey.SECONDARY_METER_UNIT.key -> selectSecondaryMeterUnit()
            FormKey.STATUS.key -> selectStatus()
            FormKey.SYSTEM_OF_MEASUREMENT.key -> selectSystemOfMeasurement()
            FormKey.TYPE.key -> selectType()
        }
    }

    /**
     * Each branch casts the value to the type the field expects and writes it into the working
     * vehicle. It then regenerates that row's model so reloadSection can refresh just that row. A
     * value of the wrong type becomes null through as?, so a wrong type clears the field; for
     * example, passing the Int 42 for NAME sets the name to null.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        var changedModel: ListData? = null
        when (formKey) {
            FormKey.NAME.key -> {
                editableVehicle.name = value as? String
                changedModel = formBuilder.generateNameModel(vehicle = editableVehicle)
            }
            FormKey.YEAR.key -> {
                editableVehicle.year = (value as? String)?.parseInteger()
                changedModel = formBuilder.generateYearModel(vehicle = editableVehicle)
            }
            FormKey.MAKE.key -> {
                editableVehicle.make = value as? String
                changedModel = formBuilder.generateMakeModel(vehicle = editableVehicle)
            }
            FormKey.MODEL.key -> {
                editableVehicle.model = value as? String
                changedModel = formBuilder.generateModelModel(vehicle = editableVehicle)
            }
            FormKey.TRIM.key -> {
                editableVehicle.trim = value as? String
                changedModel = formBuilder.generateTrimModel(vehicle = editableVehicle)
            }
            FormKey.VIN.key -> {
                editableVehicle.vin = value as? String
                changedModel = formBuilder.generateVinModel(vehicle = editableVehicle)
            }
            FormKey.LICENSE_PLATE.key -> {
                editableVehicle.licensePlate = value as? String
                changedModel = formBuilder.generateLicensePlateModel(vehicle = editableVehicle)
            }
            FormKey.REGISTRATION_STATE.key -> {
                editableVehicle.registrationState = value as? String
                changedModel = formBuilder.generateRegistrationStateModel(vehicle = editableVehicle)
            }
            FormKey.TYPE.key -> {
                (value as? VehicleType).also {
                    editableVehicle.vehicleTypeId = it?.id
                    editableVehicle.vehicleTypeName = it?.name
                }
                changedModel = formBuilder.generateTypeModel(vehicle = editableVehicle)
            }
            FormKey.STATUS.key -> {
                (value as? VehicleStatus).also {
                    editableVehicle.vehicleStatusId = it?.id
                    editableVehicle.vehicleStatusName = it?.name
                }
                changedModel = formBuilder.generateStatusModel(vehicle = editableVehicle)
            }
            FormKey.GROUP.key -> {
                (value as? Group).also {
                    editableVehicle.groupId = it?.id
                    editableVehicle.groupName = it?.name
                }
                // The group row also depends on the account's requireGroup setting; a null setting
                // counts as false.
                changedModel = formBuilder.generateGroupModel(
                    editableVehicle,
                    sessionService.account.requireGroup == true
                )
            }
            FormKey.OWNERSHIP.key -> {
                editableVehicle.ownership = (value as? Ownership)?.value
                changedModel = formBuilder.generateOwnershipModel(vehicle = editableVehicle)
            }
            FormKey.COLOR.key -> {
                editableVehicle.color = value as? String
                changedModel = formBuilder.generateColorModel(vehicle = editableVehicle)
            }
            FormKey.BODY_TYPE.key -> {
                // If specsAttributes were null the edit would be silently dropped; loading always
                // sets it first.
                editableVehicle.specsAttributes?.bodyType = value as? String
                changedModel = formBuilder.generateBodyTypeModel(vehicle = editableVehicle)
            }
            FormKey.BODY_SUBTYPE.key -> {
                editableVehicle.specsAttributes?.bodySubtype = value as? String
                changedModel = formBuilder.generateBodySubtypeModel(vehicle = editableVehicle)
            }
            FormKey.MSRP.key -> {
                editableVehicle.specsAttributes?.msrp = (value as? String)?.parseNumber()
                changedModel = formBuilder.generateMsrpModel(vehicle = editableVehicle)
            }
            FormKey.PRIMARY_METER_UNIT.key -> {
                editableVehicle.meterUnit = (value as? MeterUnit)?.value
                changedModel = formBuilder.generatePrimaryMeterUnitModel(vehicle = editableVehicle)
            }
            FormKey.FUEL_VOLUME_UNITS.key -> {
                editableVehicle.fuelVolumeUnits = (value as? FuelUnit)?.value
                changedModel = formBuilder.generateFuelVolumeUnitsModel(vehicle = editableVehicle)
            }
            FormKey.SYSTEM_OF_MEASUREMENT.key -> {
                editableVehicle.systemOfMeasurement = (value as? SystemOfMeasurement)?.value
                changedModel =
                    formBuilder.generateSystemOfMeasurementModel(vehicle = editableVehicle)
            }
            FormKey.SECONDARY_METER.key -> {
                editableVehicle.secondaryMeter = (value as? Boolean)
                changedModel = formBuilder.generateSecondaryMeterModel(vehicle = editableVehicle)
            }
            FormKey.SECONDARY_METER_UNIT.key -> {
                editableVehicle.secondaryMeterUnit = (value as? MeterUnit)?.value
                changedModel =
                    formBuilder.generateSecondaryMeterUnitModel(vehicle = editableVehicle)
            }
            FormKey.LINKED_VEHICLES.key -> {
                (value as? List<Vehicle>)?.also {
                    linkedVehicles.clear()
                    linkedVehicles.addAll(it)
                }
                editableVehicle.linkedVehicleIds = linkedVehicles.mapNotNull { it.id }
                changedModel = formBuilder.generateLinkedVehiclesModel(linkedVehicles)
            }
            else -> if (formKey.startsWith(FormKey.CUSTOM_FIELD.key)) {
                // Only boolean and text values are stored; anything else clears the field.
                val newValue: Any = when {
                    // The NONE option is stored as an empty string, the same as an unsupported
                    // value type.
                    value == CustomField.Value.NONE.value -> ""
                    value is Boolean -> value
                    value is String -> value
                    else -> ""
                }
                // changedModel stays null on this path because customFieldUpdated reloads its own
                // row. Any key not handled by the when likewise causes no reload.
                customFieldUpdated(formKey, newValue)
            }
        }
        // Only fields that produced a model are refreshed, and the caller's reloadSection flag is
        // passed through.
        if (changedModel != null) {
            reloadSection(formKey, changedModel, reloadSection)
        }
    }

    /**
     * Creates the map on first use, then finds the field definition by the index of its row key.
     * An index outside customFields, such as -1, and a field with no key are both ignored. The
     * reload always passes true, whatever flag the caller of valueUpdated gave.
     */
    private fun customFieldUpdated(key: String, value: Any) {
        if (editableVehicle.customFields == null) {
            editableVehicle.customFields = HashMap()
        }
        getCustomFieldIndex(key).also { index ->
            if (index in 0 until customFields.size) {
                customFields[index].also { field ->
                    field.key?.also { fieldKey ->
                        editableVehicle.customFields?.set(fieldKey, value)
                        val changedModel =
                            formBuilder.generateCustomFieldModel(
                                model = editableVehicle,
                                customField = field
                            )
                        reloadSection(key, changedModel, true)
                    }
                }
            }
        }
    }

    private fun selectFuelUnit() {
        // Like most selectors, this always sends a one-element list, even when the stored unit is
        // null.
        _selectFuelUnit.value = Event(arrayListOf(FuelUnit(editableVehicle.fuelVolumeUnits)))
    }

    private fun selectGroup() {
        _selectGroup.value =
            Event(
                arrayListOf(
                    Group(
                        name = editableVehicle.groupName,
                        id = editableVehicle.groupId
                    )
                )
            )
    }

    private fun selectLinkedVehicles() {
        // Sends a copy, so the event's list is not emptied when a later LINKED_VEHICLES edit
        // clears and refills linkedVehicles.
        _selectLinkedVehicles.value = Event(ArrayList(linkedVehicles.map { it }))
    }

    private fun selectOwnership() {
        _selectOwnership.value = Event(arrayListOf(Ownership(value = editableVehicle.ownership)))
    }

    private fun selectPrimaryMeterUnit() {
        _selectPrimaryMeterUnit.value =
            Event(arrayListOf(MeterUnit(value = editableVehicle.meterUnit)))
    }

    private fun selectSecondaryMeterUnit() {
        _selectSecondaryMeterUnit.value =
            Event(arrayListOf(MeterUnit(value = editableVehicle.secondaryMeterUnit)))
    }

    private fun selectStatus() {
        // Unlike the other selectors, a null status sends an empty list instead of a one-element
        // list holding an empty item.
        val statuses: ArrayList<Selectable> = if (editableVehicle.status() != null) {
            arrayListOf(editableVehicle.status() as Selectable)
        } else {
            ArrayList()
        }
        _selectStatus.value = Event(statuses)
    }

    private fun selectSystemOfMeasurement() {
        _selectSystemOfMeasurement.value =
            Event(arrayListOf(SystemOfMeasurement(value = editableVehicle.systemOfMeasurement)))
    }

    private fun selectType() {
        // The type is rebuilt from the stored id and name only, so any other VehicleType
        // properties are absent from the selection.
        _selectType.value =
            Event(
                arrayListOf(
                    VehicleType(
                        id = editableVehicle.vehicleTypeId,
                        name = editableVehicle.vehicleTypeName
                    )
                )
            )
    }
}

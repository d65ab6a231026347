/*
 * Backs the vehicle specs form by keeping one editable Vehicle, seeded from the saved-state
 * arguments, that every step reads and changes. Observing formData loads the stored vehicle when
 * editing, fills specsAttributes and builds the form with VehicleInfoSpecsFormBuilder.
 * valueUpdated then writes each edit into specsAttributes and rebuilds only that field's section.
 * save hands the same Vehicle to the repository, calling create for a new entry and update
 * otherwise.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.vehicles.info.specs.form.VehicleInfoSpecsFormBuilder
import com.norletix.go_app.features.vehicles.info.specs.form.VehicleInfoSpecsFormBuilder.FormKey
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import javax.inject.Inject

class VehicleInfoSpecsFormViewModel @Inject constructor(
    private val formBuilder: VehicleInfoSpecsFormBuilder,
    vehicleRepository: VehicleRepository,
    customFieldRepository: CustomFieldRepository,
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
) : ListDataFormViewModel(customFieldRepository) {

  /**
   * A missing "vehicle_id" key and a stored null value both mark the form as a new entry.
   */
  private val newEntry = savedStateHandle.get<Int?>("vehicle_id") == null

  override val isNewEntry: Boolean
    get() = newEntry

  /**
   * The id is read only when editing, so a new vehicle starts with a null id; the name feeds
   * actionBarSubtitle.
   */
  private var editableVehicle = Vehicle(
    id = if (!isNewEntry) savedStateHandle.get<Int>("vehicle_id") else null,
    name = savedStateHandle.get<String>("vehicle_name"),
  )

  fun actionBarSubtitle() = editableVehicle.name

  val preferences = sessionService.account.getPreferences()

  /**
   * Seeding the source with a value makes formData load as soon as it is observed; setting a
   * vehicle again reloads the form.
   */
  private val reloadForm = MutableLiveData<Vehicle>(editableVehicle)
  /**
   * The switchMap lambda ignores the emitted vehicle and works on editableVehicle. When editing,
   * it swaps in the fetched vehicle, and the !! throws if the repository returns null.
   */
  val formData = reloadForm.switchMap {
    makeSafeApiRequest {
      if (!isNewEntry) {
        editableVehicle =
          vehicleRepository.getVehicle(checkNotNull(editableVehicle.id) { "vehicle id is null" })!!
      }
      // Edits go into specsAttributes, so it gets the loaded specs object, or an empty
      // VehicleSpecs when there is none.
      editableVehicle.specsAttributes = editableVehicle.specs ?: VehicleSpecs()
      // The built form is also kept in the inherited form property before being emitted.
      form = formBuilder.buildForm(editableVehicle)
      form
    }
  }

  private val saveVehicle = MutableLiveData<Vehicle>()
  val vehicleSaved = saveVehicle.switchMap {
    makeSafeApiRequest {
      // it is the vehicle that save posted, so the request always sends the latest edited state.
      with(vehicleRepository) { if (isNewEntry) create(it!!) else update(it!!, true) }
    }
  }

  fun save() {
    saveVehicle.value = editableVehicle
  }

  /**
   * Only String values are used, and any other type clears the field to null. For example, LENGTH
   * with "12.5" stores the parsed number in length and rebuilds the length model. If
   * specsAttributes is still null, the assignment is skipped but the model is still generated.
   */
  fun valueUpdated(formKey: String, newValue: Any?, reloadSection: Boolean = true) {
    editableVehicle.run {
      val newStringValue = newValue as? String
      val sectionModel = when(formKey) {
        FormKey.LENGTH.key -> {
          specsAttributes?.length = newStringValue?.parseNumber()
          formBuilder.generateLengthModel(this)
        }
        FormKey.WIDTH.key -> {
          specsAttributes?.width = newStringValue?.parseNumber()
          formBuilder.generateWidthModel(this)
        }
        FormKey.HEIGHT.key -> {
          specsAttributes?.height = newStringValue?.parseNumber()
          formBuilder.generateHeightModel(this)
        }
        FormKey.INTERIOR_VOLUME.key -> {
          specsAttributes?.interiorVolume = newStringValue?.parseNumber()
          formBuilder.generateInteriorVolumeModel(this)
        }
        FormKey.PASSENGER_VOLUME.key -> {
          // Passenger volume alone is stored as the raw string without parsing.
          specsAttributes?.passengerVolume = newStringValue
          formBuilder.generatePassengerVolumeModel(this)
        }
        FormKey.CARGO_VOLUME.key -> {
          specsAttributes?.cargoVolume = newStringValue?.parseNumber()
          formBuilder.generateCargoVolumeModel(this)
        }
        FormKey.GROUND_CLEARANCE.key -> {
          specsAttributes?.groundClearance = newStringValue?.parseNumber()
          formBuilder.generateGroundClearanceModel(this)
        }
        FormKey.BED_LENGTH.key -> {
          specsAttributes?.bedLength = newStringValue?.parseNumber()
          formBuilder.generateBedLengthModel(this)
        }
        FormKey.CURB_WEIGHT.key -> {
          specsAttributes?.curbWeight = newStringValue?.parseNumber()
          formBuilder.generateCurbWeightModel(this)
        }
        FormKey.GROSS_VEHICLE_WEIGHT_RATING.key -> {
          specsAttributes?.grossVehicleWeightRating = newStringValue?.parseNumber()
          formBuilder.generateGrossVehicleWeightRatingModel(this)
        }
        FormKey.TOWING_CAPACITY.key -> {
          specsAttributes?.baseTowingCapacity = newStringValue?.parseNumber()
          formBuilder.generateTowingCapacityModel(this)
        }
        FormKey.MAX_PAYLOAD.key -> {
          specsAttributes?.maxPayload = newStringValue?.parseNumber()
          formBuilder.generateMaxPayloadModel(this)
        }
        FormKey.EPA_CITY.key -> {
          specsAttributes?.epaCity = newStringValue?.parseNumber()
          formBuilder.generateEpaCityModel(this)
        }
        FormKey.EPA_HIGHWAY.key -> {
          specsAttributes?.epaHighway = newStringValue?.parseNumber()
          formBuilder.generateEpaHighwayModel(this)
        }
        FormKey.EPA_COMBINED.key -> {
          specsAttributes?.epaCombined = newStringValue?.parseNumber()
          formBuilder.generateEpaCombinedModel(this)
        }
        else -> null
      }
      sectionModel?.also { reloadSection(formKey, it, reloadSection) }
    }
  }
}

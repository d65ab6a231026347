/*
 * Backs an editable purchase-detail form for one vehicle. Setting reloadForm makes formData load
 * the vehicle (when editing), the purchase-detail custom field definitions and the purchase
 * detail, then build the list rows. User edits go through valueUpdated, which writes into
 * editableVehicle.purchaseDetailAttributes and pushes one regenerated row through reloadSection.
 * Date and vendor pickers are requested through one-shot Event values. save blanks unset custom
 * fields, then sets saveVehicle, which triggers a create or update request.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.filterNotIn
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.vehicles.info.purchase.form.VehicleInfoPurchaseFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.purchase_detail.PurchaseDetail
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.purchase_detail.PurchaseDetailRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.util.Date
import javax.inject.Inject

class VehicleInfoPurchaseFormViewModel @Inject constructor(
  private val formBuilder: VehicleInfoPurchaseFormBuilder,
  vehicleRepository: VehicleRepository,
  purchaseDetailRepository: PurchaseDetailRepository,
  customFieldRepository: CustomFieldRepository,
  sessionService: SessionService,
  savedStateHandle: SavedStateHandle,
) : ListDataFormViewModel(repository = customFieldRepository) {

  /**
   * Decided once from saved state: no "vehicle_id" means the form creates a vehicle.
   */
  private val newEntry: Boolean = savedStateHandle.get<Int>("vehicle_id") == null
  override val isNewEntry: Boolean
    get() = newEntry
  /**
   * Working copy that every edit mutates; when editing, the load replaces it with the fetched
   * vehicle.
   */
  private var editableVehicle = Vehicle(
    id = if (!isNewEntry) savedStateHandle["vehicle_id"] else null,
    name = savedStateHandle["vehicle_name"]
  )

  val account = sessionService.account

  /**
   * Seeded with a value so formData loads as soon as it is observed; setting it again reruns the
   * whole load.
   */
  private val reloadForm = MutableLiveData(editableVehicle)
  val formData: LiveData<NetworkState<List<ListData>>> = reloadForm.switchMap {
    makeSafeApiRequest {
      if (!isNewEntry) {
        val vehicleId = editableVehicle.id ?: throw IllegalStateException("vehicle id is null")
        editableVehicle =
            vehicleRepository.getVehicle(vehicleId = vehicleId)!!
      }
      // Copies any loaded specs into the attributes field, or starts an empty VehicleSpecs.
      editableVehicle.specsAttributes = editableVehicle.specs ?: VehicleSpecs()
      customFields = customFieldRepository.getCustomFields(customFieldType = CustomField.Type.PURCHASE_DETAIL)
      // Uses the emitted vehicle's id, which is the saved-state id or null for a new entry, and
      // falls back to an empty PurchaseDetail.
      editableVehicle.purchaseDetailAttributes =
          purchaseDetailRepository.getPurchaseDetail(vehicleId = it.id) ?: PurchaseDetail()
      // Kept in the inherited form before being emitted as the request's result.
      form = formBuilder.buildForm(vehicle = editableVehicle, customFields = customFields)
      form
    }
  }

  data class DateInput(val key: String, val date: Date)

  private val _selectDate = MutableLiveData<Event<DateInput>>()
  val selectDate: LiveData<Event<DateInput>> = _selectDate

  private val _selectVendor = MutableLiveData<Event<ArrayList<Selectable>>>()
  val selectVendor: LiveData<Event<ArrayList<Selectable>>> = _selectVendor

  private val saveVehicle = MutableLiveData<Vehicle?>()
  /**
   * The !! holds because save is the only place that sets saveVehicle, and it always passes
   * editableVehicle.
   */
  val vehicleSaved: LiveData<NetworkState<Vehicle>> = saveVehicle.switchMap {
    makeSafeApiRequest {
      if (isNewEntry) {
        vehicleRepository.create(vehicle = it!!)
      } else {
        vehicleRepository.update(vehicle = it!!, ignoreCustomFields = true)
      }
    }
  }

  /**
   * Starts as the saved-state name and becomes the fetched name once an edit-mode load finishes.
   */
  fun actionBarSubtitle(): String? {
    return editableVehicle.name
  }

  fun dateInputSelected(model: FormInlineViewHolder.Model) {
    // Only the purchase and warranty-expiration keys map to stored dates; any other key yields
    // null.
    val date = when (model.key) {
      VehicleInfoPurchaseFormBuilder.FormKey.DATE.key -> {
        editableVehicle.purchaseDetailAttributes?.date
      }
      VehicleInfoPurchaseFormBuilder.FormKey.WARRANTY_EXPIRATION_DATE.key -> {
        editableVehicle.purchaseDetailAttributes?.warrantyExpirationDate
      }
      else -> {
        null
      }
    }

    // A stored year-month-day string is parsed; a missing date or unknown key opens the picker on
    // the current date, so an unset warranty date shows today.
    _selectDate.value = Event(DateInput(key = model.key, date = date?.parseYearMonthDay() ?: Date()))
  }

  fun searchInputSelected(model: FormViewHolder.Model) {
    when (model.key) {
      VehicleInfoPurchaseFormBuilder.FormKey.VENDOR_NAME.key -> {
        // The picker receives the current vendor as a single entry, even when its id and name are
        // both null.
        _selectVendor.value = Event(arrayListOf(
            Vendor(
                id = editableVehicle.purchaseDetailAttributes?.vendorId,
                name = editableVehicle.purchaseDetailAttributes?.vendorName
            )
        ))
      }
    }
  }

  /**
   * Each branch writes one field and returns that field's regenerated row; a null result means no
   * row reload here. reloadSection is passed on as notifyItemChanged.
   */
  fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
    val section = when {
      formKey == VehicleInfoPurchaseFormBuilder.FormKey.VENDOR_NAME.key -> {
        val vendor = value as? Vendor
        editableVehicle.purchaseDetailAttributes?.vendorId = vendor?.id
        editableVehicle.purchaseDetailAttributes?.vendorName = vendor?.name
        formBuilder.generateVendorNameModel(editableVehicle)
      }
      formKey == VehicleInfoPurchaseFormBuilder.FormKey.PRICE.key -> {
        val price = value as? String
        editableVehicle.purchaseDetailAttributes?.price =
            if (price !== null) price.parseCurrency(account.currencySymbol) else null
        formBuilder.generatePriceModel(editableVehicle)
      }
      formKey == VehicleInfoPurchaseFormBuilder.FormKey.DATE.key -> {
        val date = value as? String
        editableVehicle.purchaseDetailAttributes?.date = date
        formBuilder.generateDateModel(editableVehicle)
      }
      formKey == VehicleInfoPurchaseFormBuilder.FormKey.METER_ENTRY_VALUE.key -> {
        // The meter entry is created lazily, so the first meter edit also creates the entry.
        // Nothing is written if purchaseDetailAttributes is null.
        if (editableVehicle.purchaseDetailAttributes?.meterEntryAttributes === null) {
          editableVehicle.purchaseDetailAttributes?.meterEntryAttributes = MeterEntry()
        }
        val meterEntryValue = value as? String
        editableVehicle.purchaseDetailAttributes?.meterEntryAttributes?.value =
            if (meterEntryValue != null) meterEntryValue.parseNumber() else null
        formBuilder.generateMeterEntryValueModel(editableVehicle)
      }
      formKey == VehicleInfoPurchaseFormBuilder.FormKey.WARRANTY_EXPIRATION_DATE.key -> {
        val date = value as? String
        editableVehicle.purchaseDetailAttributes?.warrantyExpirationDate = date
        formBuilder.generateWarrantyExpirationDateModel(editableVehicle)
      }
      formKey == VehicleInfoPurchaseFormBuilder.FormKey.WARRANTY_EXPIRATION_METER_VALUE.key -> {
        val meterExpirationValue = value as? String
        editableVehicle.purchaseDetailAttributes?.warrantyExpirationMeterValue =
            if (meterExpirationValue != null) meterExpirationValue.parseNumber() else null
        formBuilder.generateWarrantyExpirationMeterModel(editableVehicle)
      }
      formKey == VehicleInfoPurchaseFormBuilder.FormKey.COMMENT.key -> {
        editableVehicle.purchaseDetailAttributes?.comment = value as? String
        formBuilder.generateCommentModel(editableVehicle)
      }
      // Custom field keys share a prefix. NONE, and any value that is neither Boolean nor String,
      // is stored as an empty string. customFieldUpdated reloads the row itself, so this branch
      // returns null.
      formKey.startsWith(prefix = FormBuilder.FormKey.CUSTOM_FIELD.key) -> {
        customFieldUpdated(key = formKey,
                           value = if (value == CustomField.Value.NONE.value || (value !is Boolean && value !is String)) {
                             ""
                           } else {
                             value
                           })
        null
      }
      else -> null
    }

    section?.let {
      reloadSection(formKey = formKey, listData = it, notifyItemChanged = reloadSection)
    }
  }

  fun save() {
    // Keeps keys that hold a non-blank string, or a Boolean whose key matches a loaded definition;
    // blank strings and other types are dropped.
    val customFieldKeys = editableVehicle.purchaseDetailAttributes?.customFields?.let { customFields ->
      customFields.mapNotNull { entry ->
        when (val value = entry.value) {
          is String -> {
            return@mapNotNull if (value.isNotBlank()) entry.key else null
          }
          is Boolean -> {
            return@mapNotNull this@VehicleInfoPurchaseFormViewModel.customFields.find {
              it.key == entry.key
            }?.let { entry.key }
          }
          else -> null
        }
      }
    } ?: listOf()

    // Every defined key not kept above is set to "", so the saved map has an explicit blank for
    // it. With definitions a, b, c and a map of {a:"x", b:" "}, only a is kept, and b and c become
    // "". If the map is null, nothing is set.
    val remainingCustomFieldKeys =
        customFields.mapNotNull { it.key }.filterNotIn(customFieldKeys).distinct()
    for (key in remainingCustomFieldKeys) {
      editableVehicle.purchaseDetailAttributes?.customFields?.set(key = key, value = "")
    }

    saveVehicle.value = editableVehicle
  }

  /**
   * Creates the custom field map on first use, so the set call below has somewhere to write.
   */
  private fun customFieldUpdated(key: String, value: Any?) {
    if (editableVehicle.purchaseDetailAttributes?.customFields == null) {
      editableVehicle.purchaseDetailAttributes?.customFields = hashMapOf()
    }
    val customFieldIndex = getCustomFieldIndex(key = key)
    // An index outside the loaded definitions is ignored, and so is a definition with a null key.
    if (customFieldIndex >= 0 && customFieldIndex < customFields.size) {
      val customField = customFields[customFieldIndex]
      customField.key?.let {
        editableVehicle.purchaseDetailAttributes?.customFields?.set(key = it, value = value)
        reloadSection(formKey = key,
                      formBuilder.generateCustomFieldModel(editableVehicle.purchaseDetailAttributes, customField),
                      notifyItemChanged = true)
      }
    }
  }
}

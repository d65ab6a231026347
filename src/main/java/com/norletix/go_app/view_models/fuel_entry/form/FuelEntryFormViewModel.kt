/*
 * Backs the create/edit form for a fuel entry: one mutable FuelEntry receives the field edits, and
 * only the affected form section is rebuilt through the inherited reloadSection. loadForm copies
 * the entry, fills defaults for a new entry and pushes it into a LiveData whose switchMap builds
 * the form list and exposes it as formData. It is called from init for new entries, or by
 * reloadEntry after it fetches the vehicle and entry. valueUpdated and updateMeterValue pick the
 * form key, change the entry and regenerate that key's model; price and volume edits also
 * recompute the total amount. save pushes the current entry into a second switchMap that sends it
 * to the repository and exposes the result as savedFuelEntry.
 */
package com.norletix.go_app.view_models.fuel_entry.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.addDocument
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.fuel_type.FuelType
import com.norletix.go_app.models.geolocation.Geolocation
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.ListData
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class FuelEntryFormViewModel @Inject constructor(
    formBuilder: FuelEntryFormBuilder,
    sessionService: SessionService,
    fuelEntryRepository: FuelEntryRepository,
    savedStateHandle: SavedStateHandle,
    private val vehicleRepository: VehicleRepository,
    customFieldRepository: CustomFieldRepository

) : MeterableFormViewModel(customFieldRepository) {

    internal val formBuilder: FuelEntryFormBuilder = formBuilder
    internal val fuelEntryRepository: FuelEntryRepository = fuelEntryRepository

    /**
     * A saved "fuel_entry_id" of -1 marks a new entry; if the key is absent, get returns null, so
     * the form starts in edit mode. reloadEntry may later overwrite this flag.
     */
    override var isNewEntry: Boolean = savedStateHandle.get<Int>("fuel_entry_id") == -1

    /**
     * The single working copy that every edit mutates and that save sends; it is replaced, not
     * merged, by loadForm and reloadEntry.
     */
    internal var editableFuelEntry: FuelEntry = FuelEntry()

    /**
     * Read once at construction; only its currency symbol is used, when parsing the price per
     * volume unit.
     */
    private val account: Account = sessionService.account

    /**
     * Comes from saved state and is replaced by reloadEntry; many defaults and permission checks
     * fall back to it and treat null as "no vehicle".
     */
    internal var vehicle: Vehicle? = savedStateHandle.get<Vehicle>("vehicle")

    // region New / Edit Fuel Entry Form
    private val loadForm = MutableLiveData<FuelEntry>()
    /**
     * Runs again for each value set on loadForm, but builds from editableFuelEntry rather than the
     * emitted value; the two are the same object when loadForm sets it.
     */
    val formData: LiveData<NetworkState<List<ListData>>> = loadForm.switchMap {
        makeSafeApiRequest {
            emit(NetworkState.Loading())
            if (isNewEntry) {
                // Only new entries are prefilled with the previous entry's price per volume unit;
                // a null result clears the price.
                val latestEntry = fuelEntryRepository.getPreviousFuelEntry(vehicle?.id)
                editableFuelEntry.pricePerVolumeUnit = latestEntry?.pricePerVolumeUnit
                // postValue rather than setValue, since this block may not run on the main thread;
                // observers react by fetching the device location.
                _grabLastLocation.postValue(SingularEvent(Unit))
            }

            // Stored before building so customFieldUpdated can later resolve a form key to a
            // custom field by index into this list.
            customFields = customFieldRepository.getCustomFields(CustomField.Type.FUEL_ENTRY)

            form = formBuilder.buildForm(
                obj = editableFuelEntry,
                vehicle = vehicle,
                customFields = customFields
            ).toMutableList()

            return@makeSafeApiRequest form
        }
    }

    private val saveFuelEntry = MutableLiveData<FuelEntry>()
    /**
     * Sends editableFuelEntry as it is when the request runs; each save() call triggers a new
     * request while this LiveData is observed.
     */
    val savedFuelEntry: LiveData<NetworkState<FuelEntry>> = saveFuelEntry.switchMap {
        makeSafeApiRequest {
            fuelEntryRepository.saveFuelEntry(
                fuelEntry = editableFuelEntry,
                isNewEntry = isNewEntry
            )
        }
    }

    /**
     * Total is price times volume, e.g. 1.5 per unit × 40 units gives 60.0; the section is
     * reloaded only when the product differs from the stored total, so repeated equal edits do not
     * refresh the list.
     */
    private fun updateTotalAmount(pricePerVolumeUnit: Double, fuelVolumeUnits: Double) {
        val updatedTotalAmount = pricePerVolumeUnit * fuelVolumeUnits
        if (updatedTotalAmount != editableFuelEntry.totalAmount) {
            editableFuelEntry.totalAmount = updatedTotalAmount
            val model = formBuilder.generateTotalAmountModel(fuelEntry = editableFuelEntry)
            reloadSection(formKey = FuelEntryFormBuilder.FormKey.TOTAL_AMOUNT.key, listData = model, notifyItemChanged = true)
        }
    }
    // endregion

    // region New / Edit Fuel Entry Helpers
    fun actionBarTitle(): Int {
        // Returns a string resource id, chosen by whether the form is creating or editing.
        return if (isNewEntry) {
            R.string.fragment_fuel_entry_form_new_fuel_entry
        } else {
            R.string.edit_plain_text
        }
    }

    /**
     * Replaces the entry's attachments of one type, then rebuilds only the section for that type.
     */
    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableFuelEntry.updateAttachments(
            attachments.attachmentList,
            attachments.type
        )

        // The when has no else branch, so a new attachment type will not compile until it gets a
        // section here.
        val (model, key) = when (attachments.type) {
            Attachment.AttachmentType.Comment -> formBuilder.generateAddComments(editableFuelEntry.comments) to FuelEntryFormBuilder.FormKey.ADD_COMMENTS.key
            Attachment.AttachmentType.Document -> formBuilder.generateAddDocuments(editableFuelEntry.documents) to FuelEntryFormBuilder.FormKey.ADD_DOCUMENTS.key
            Attachment.AttachmentType.Photo -> formBuilder.generateAddPhotos(editableFuelEntry.images) to FuelEntryFormBuilder.FormKey.ADD_PHOTOS.key
        }

        reloadSection(
            formKey = key,
            listData = model,
            notifyItemChanged = true
        )
    }

    fun canCreateComments(): Boolean {
        // Permissions on the entry itself win; only when the entry has none does the vehicle
        // decide, and with no vehicle the answer is false. The two functions below follow the same
        // rule.
        return if (editableFuelEntry.attachmentPermissions != null) {
            editableFuelEntry.canCreateAttachment(permission = PermissionTypes.COMMENTS)
        } else {
            vehicle?.canCreate(permission = PermissionTypes.COMMENTS) ?: false
        }
    }

    fun canCreatePhotos(): Boolean {
        return if (editableFuelEntry.attachmentPermissions != null) {
            editableFuelEntry.canCreateAttachment(permission = PermissionTypes.IMAGES)
        } else {
            vehicle?.canCreate(permission = PermissionTypes.IMAGES) ?: false
        }
    }

    fun canDeletePhotos(): Boolean {
        return if (editableFuelEntry.attachmentPermissions != null) {
            editableFuelEntry.canDestroyAttachment(permission = PermissionTypes.IMAGES)
        } else {
            vehicle?.canDestroy(permission = PermissionTypes.IMAGES) ?: false
        }
    }

    fun fuelEntry(): FuelEntry {
        return editableFuelEntry
    }

    /**
     * A null argument keeps the current editableFuelEntry, which is how init starts a new entry
     * from a blank FuelEntry.
     */
    fun loadForm(fuelEntry: FuelEntry?) {
        fuelEntry?.let {
            // copy() is shallow, so the custom field map and meter entry are duplicated explicitly
            // so edits do not change the caller's objects; other reference fields stay shared.
            editableFuelEntry = it.copy(
                customFields = it.customFields?.let { customFields ->
                    HashMap(customFields)
                },
                meterEntry = it.meterEntry?.copy()
            )
        }

        // New entries take the current time, the vehicle's fuel type and id, and an empty meter
        // entry, overwriting any such values in the passed entry.
        if (isNewEntry) {
            editableFuelEntry.date = Date().formatToServerTimestamp()
            editableFuelEntry.fuelTypeId = vehicle?.fuelTypeId
            editableFuelEntry.fuelTypeName = vehicle?.fuelTypeName
            editableFuelEntry.meterEntry = MeterEntry()
            editableFuelEntry.vehicleId = vehicle?.id
        }

        // setValue needs the main thread; the init and viewModelScope callers run there.
        loadForm.value = editableFuelEntry
    }

    /**
     * Example: reloadEntry(5, -1) loads vehicle 5 and starts a new entry with its defaults;
     * reloadEntry(5, 12) fetches entry 12 and keeps the current entry if the fetch returns null.
     */
    fun reloadEntry(vehicleId: Int, fuelEntryId: Int?) {
        flow<Unit> {
            // Fetched first so the defaults and form built by loadForm see the new vehicle.
            vehicle = vehicleRepository.getVehicle(vehicleId)
            isNewEntry = (fuelEntryId == null || fuelEntryId == -1)

            if (!isNewEntry) {
                editableFuelEntry = (fuelEntryId?.let {
                    fuelEntryRepository.getFuelEntry(fuelEntryId = it)
                }) ?: editableFuelEntry
            }

            loadForm(fuelEntry = editableFuelEntry)
        }
            .launchIn(viewModelScope)
    }

    /**
     * Only triggers the request; the result arrives through savedFuelEntry.
     */
    fun save() {
        saveFuelEntry.value = editableFuelEntry
    }

    /**
     * Only stores the location; no form section shows it, so nothing is reloaded.
     */
    fun updateFuelEntryGeoLocation(geoLocation: Geolocation?) {
        editableFuelEntry.geolocation = geoLocation
    }

    /**
     * Handles only the METER_ENTRY key; any other key changes nothing and reloads nothing.
     */
    override fun updateMeterValue(
        formKey: String,
        value: Double?,
        isVoid: Boolean,
        reloadSection: Boolean
    ) {
        // A missing meter entry is created first so the value and void flag always have a place to
        // go.
        val model = if (formKey == FuelEntryFormBuilder.FormKey.METER_ENTRY.key) {
            if (editableFuelEntry.meterEntry == null) {
                editableFuelEntry.meterEntry = MeterEntry()
            }
            editableFuelEntry.meterEntry?.value = value
            editableFuelEntry.meterEntry?.isVoid = isVoid
            formBuilder.generateMeterEntryModel(fuelEntry = editableFuelEntry, vehicle = vehicle)
        } else {
            null
        }

        // The reloadSection argument decides whether the list is told the item changed; the
        // section model is regenerated either way.
        model?.let {
            reloadSection(formKey = formKey, listData = it, notifyItemChanged = reloadSection)
        }
    }

    /**
     * Each branch writes the value into editableFuelEntry and returns the regenerated section
     * model; a null model means no reload here. Values of an unexpected type are cast with as? and
     * become null, except the attachment keys, which use a hard cast and throw.
     */
    fun valueUpdated(
        formKey: String,
        value: Any?,
        reloadSection: Boolean = true
    ) {
        val model = when {
            formKey == FuelEntryFormBuilder.FormKey.ADD_COMMENTS.key -> {
                val set: (Comment) -> Unit = {
                    editableFuelEntry.addComment(comment = it)
                }

                set(value as Comment)

                formBuilder.generateAddComments(editableFuelEntry.comments)
            }
            formKey == FuelEntryFormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                val set: (Document) -> Unit = {
                    editableFuelEntry.addDocument(document = it)
                }

                set(value as Document)

                formBuilder.generateAddDocuments(editableFuelEntry.documents)
            }
            formKey == FuelEntryFormBuilder.FormKey.ADD_PHOTOS.key -> {
                val set: (Image) -> Unit = {
                    editableFuelEntry.addImage(image = it)
                }

                set(value as Image)

                formBuilder.generateAddPhotos(editableFuelEntry.images)
            }
            formKey == FuelEntryFormBuilder.FormKey.DATE.key -> {
                // An unparsable or non-string date clears the date to null.
                editableFuelEntry.date = (value as? String)?.parseTimeStamp()?.formatToServerTimestamp()

                formBuilder.generateDateModel(fuelEntry = editableFuelEntry).also {
                    // Meter readings are validated against the report date, so a new date
                    // re-checks the current meter value.
                    validateMeterValue(
                        key = FuelEntryFormBuilder.FormKey.METER_ENTRY.key,
                        meterValue = editableFuelEntry.meterEntry?.value?.formatNumber(),
                        vehicle = vehicle,
                        isPrimary = true,
                        reportDate = editableFuelEntry.date
                    )
                }
            }
            formKey == FuelEntryFormBuilder.FormKey.FUEL_TYPE_NAME.key -> {
                val fuelType = value as? FuelType
                editableFuelEntry.fuelTypeId = fuelType?.id
                editableFuelEntry.fuelTypeName = fuelType?.name

                formBuilder.generateFuelTypeModel(fuelEntry = editableFuelEntry)
            }
            formKey == FuelEntryFormBuilder.FormKey.FUEL_VOLUME_UNIT.key -> {
                // A null volume, from an unparsable string, is passed on to the entry as is.
                editableFuelEntry.updateFuelVolumeForUnits(
                    (value as? String)?.parseNumber(), vehicle?.fuelVolumeUnits
                )

                // The total is recomputed only when a volume is available; a missing price counts
                // as 0.0, giving a total of 0.
                editableFuelEntry.fuelVolumeForUnits(vehicle?.fuelVolumeUnits)?.let {
                    updateTotalAmount(
                        pricePerVolumeUnit = editableFuelEntry.pricePerVolumeUnit ?: 0.0,
                        fuelVolumeUnits = it
                    )
                }

                formBuilder.generateFuelVolumeUnitModel(
                    fuelEntry = editableFuelEntry,
                    vehicle = vehicle
                )
            }
            formKey == FuelEntryFormBuilder.FormKey.METER_ENTRY.key -> {
                validateMeterValue(
                    key = formKey,
                    meterValue = (value as? String),
                    vehicle = vehicle,
                    isPrimary = true,
                    reportDate = editableFuelEntry.date
                )
                // Returns early because validateMeterValue does its own handling, so the shared
                // reload below is skipped.
                return
            }
            formKey == FuelEntryFormBuilder.FormKey.PARTIAL_FUEL_UP.key -> {
                editableFuelEntry.partial = (value as? Boolean)
                formBuilder.generatePartialFuelUpModel(fuelEntry = editableFuelEntry)
            }
            formKey == FuelEntryFormBuilder.FormKey.PRICE_PER_VOLUME_UNIT.key -> {
                val string = (value as? String) ?: ""
                // With a currency symbol it is stripped before parsing; otherwise a US currency format is expected
                val number = try {
                    // The currency symbol is removed before parsing with US grouping, e.g.
                    // "$1,234.5" with symbol "$" becomes 1234.5.
                    account.currencySymbol?.let {
                        NumberFormat.getNumberInstance(Locale.US).apply {
                            maximumFractionDigits = 3
                        }.parse(
                            string.replace(it.trim(), "")
                        ).toDouble()
                    } ?: NumberFormat.getCurrencyInstance(Locale.US).apply {
                        maximumFractionDigits = 3
                    }.parse(string.trim()).toDouble()
                } catch (e: Exception) {
                    // Any parse failure, including an empty string, leaves the price null.
                    null
                }

                // The parsed price is stored even when null, so a bad input clears any previous
                // price.
                editableFuelEntry.pricePerVolumeUnit = number

                // Mirrors the volume branch: a null price gives a total of 0 whenever a volume is
                // present.
                editableFuelEntry.fuelVolumeForUnits(vehicle?.fuelVolumeUnits)?.let {
                    updateTotalAmount(
                        pricePerVolumeUnit = number ?: 0.0,
                        fuelVolumeUnits = it
                    )
                }

                formBuilder.generatePricePerVolumeUnitModel(fuelEntry = editableFuelEntry, vehicle = vehicle)
            }
            formKey == FuelEntryFormBuilder.FormKey.REFERENCE.key -> {
                editableFuelEntry.reference = value as? String

                formBuilder.generateReferenceModel(fuelEntry = editableFuelEntry)
            }
            formKey == FuelEntryFormBuilder.FormKey.RESET_USAGE.key -> {
                editableFuelEntry.reset = value as? Boolean

                formBuilder.generateResetUsageModel(fuelEntry = editableFuelEntry)
            }
            formKey == FuelEntryFormBuilder.FormKey.VENDOR.key -> {
                val vendor = value as? Vendor
                editableFuelEntry.vendorId = vendor?.id
                editableFuelEntry.vendorName = vendor?.name

                formBuilder.generateVendorModel(fuelEntry = editableFuelEntry)
            }
            // Custom field keys share a prefix, so this branch must come after the exact-key
            // checks above.
            formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key) -> {
                // The NONE sentinel and any value that is neither Boolean nor String are stored as
                // an empty string.
                val updatedValue = if (
                    value == CustomField.Value.NONE.value || (value !is Boolean && value !is String)
                ) {
                    ""
                } else {
                    value
                }

                customFieldUpdated(
                    key = formKey,
                    value = updatedValue
                )

                // customFieldUpdated reloads its own section, so no model is returned here.
                null
            }
            else -> {
                null
            }
        }

        model?.let {
            reloadSection(
                formKey = formKey,
                listData = it,
                notifyItemChanged = reloadSection
            )
        }
    }

    /**
     * Creates the entry's custom field map on first use, then writes the value under the field's
     * own key, not the form key.
     */
    private fun customFieldUpdated(key: String, value: Any?) {
        if (editableFuelEntry.customFields == null) {
            editableFuelEntry.customFields = HashMap()
        }

        val index = getCustomFieldIndex(key = key)
        // getCustomFieldIndex may return -1 or an index past the loaded list; such keys are
        // ignored.
        if (index >= 0 && index < customFields.count()) {
            val customField = customFields[index]
            // A custom field without a key cannot be stored, so its section is not reloaded
            // either.
            customField.key?.let {
                editableFuelEntry.customFields?.set(
                    key = it, value = value
                )

                reloadSection(
                    formKey = key,
                    listData = formBuilder.generateCustomFieldModel(
                        model = editableFuelEntry,
                        customField = customField
                    ),
                    notifyItemChanged = true
                )
            }
        }
    }
    // endregion

    // region Grab Last Location
    private val _grabLastLocation = MutableLiveData<SingularEvent<Unit>>()
    /**
     * A one-shot event, so a consumed location request is not repeated when an observer
     * re-subscribes.
     */
    val grabLastLocation: LiveData<SingularEvent<Unit>> = _grabLastLocation
    // endregion

    init {
        // Init blocks run after the property initializers above them, so loadForm and
        // _grabLastLocation already exist here; edits start empty until reloadEntry loads an
        // entry.
        if (isNewEntry) {
            loadForm(fuelEntry = null)
        }
    }
}

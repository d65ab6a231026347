/*
 * Drives a create-vendor form by keeping a draft Vendor and turning field edits and vendor custom
 * field definitions into ListData rows. When refreshForm emits, the switchMap starts a background
 * fetch of vendor custom fields into the inherited customFields property. It also returns the
 * definitions LiveData, which formData maps into loading, error or success states, and success
 * rebuilds the whole form from the draft. valueUpdated writes one edited value into the draft and
 * regenerates only that row. save pushes the draft into saveVendor, whose switchMap calls the
 * repository; both transformed LiveData do work only while observed.
 */
package com.norletix.go_app.views.dialog.select.types.vendor.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vendor.VendorRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.dialog.select.types.vendor.form.VendorFormBuilder.FormKey
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import okhttp3.ResponseBody

class VendorFormViewModel(
    name: String,
    classification: Vendor.Classification,
    customFieldRepository: CustomFieldRepository,
    private val vendorRepository: VendorRepository,
    private val sessionService: SessionService,
) : ListDataFormViewModel(customFieldRepository) {

    override val isNewEntry: Boolean = true

    /**
     * The draft starts with the given name and sets only the category flag that matches
     * classification. For example, PARTS gives fuel=false, parts=true, service=false and
     * vehicle=false.
     */
    private var editableVendor: Vendor = Vendor(
        name = name,
        fuel = classification == Vendor.Classification.FUEL,
        parts = classification == Vendor.Classification.PARTS,
        service = classification == Vendor.Classification.SERVICE,
        vehicle = classification == Vendor.Classification.VEHICLE
    )

    /**
     * Holds the last definitions delivered in a success state. customFieldUpdated checks indexes
     * against this list, so custom field edits are ignored until a success has filled it.
     */
    private var editableCustomFields: ArrayList<CustomField> = ArrayList()

    /**
     * Seeded with the draft so the first observer of formData triggers one load. The switchMap
     * lambda never reads the emitted value.
     */
    private val refreshForm = MutableLiveData(editableVendor)

    private val customFieldsState = refreshForm.switchMap {
        // Loads the vendor custom fields in the background while the definitions are observed
        flow<Unit> {
            // The fetch runs in viewModelScope and is cancelled when the ViewModel is cleared.
            // Nothing orders its completion against the definitions request returned below.
            customFields = customFieldRepository.getCustomFields(CustomField.Type.VENDOR)
        }.launchIn(viewModelScope)
        customFieldRepository.getCustomFieldDefinitions(CustomField.Type.VENDOR)
    }

    val formData = customFieldsState.map {
        when (it) {
            is NetworkState.Loading -> loadingState()
            is NetworkState.Error -> errorState(it.responseBody)
            is NetworkState.Success -> successState(it.data)
        }
    }

    private val saveVendor = MutableLiveData<Vendor?>()

    /**
     * The !! holds because save is the only writer of saveVendor, and it always sets the non-null
     * draft. Each save call emits again and so starts a new repository save.
     */
    val saveVendorNetworkState = saveVendor.switchMap { vendorRepository.save(it!!) }

    private fun loadingState(): NetworkState.Loading<List<ListData>> = NetworkState.Loading()

    private fun errorState(errorBody: ResponseBody?) = NetworkState.Error<List<ListData>>(errorBody)

    private fun successState(customFields: List<CustomField>?): NetworkState.Success<List<ListData>> {
        // A null success payload keeps the earlier definitions instead of clearing them, so the
        // rebuilt form still shows the previous custom fields.
        if (customFields != null) {
            editableCustomFields.clear()
            editableCustomFields.addAll(customFields)
        }
        val preferences = sessionService.account.getPreferences()
        // The full rebuild replaces the inherited form list. Later single-field edits patch rows
        // in it through reloadSection.
        form = VendorFormBuilder().buildForm(editableVendor, editableCustomFields, preferences).toMutableList()
        return NetworkState.Success(form)
    }

    fun save() {
        saveVendor.value = editableVendor
    }

    /**
     * The reloadSection argument is passed on as notifyItemChanged, but only for built-in fields.
     * Custom field rows always notify.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        val builder = VendorFormBuilder()
        var data: ListData? = null

        when (formKey) {
            FormKey.ADDRESS.key -> {
                // The safe cast turns a value of the wrong type into null, which clears the field
                // instead of throwing. The same applies to every branch below.
                val address = value as? String
                editableVendor.streetAddress = address
                data = builder.generateAddress(address)
            }
            FormKey.ADDRESS_TWO.key -> {
                val addressLineTwo = value as? String
                editableVendor.streetAddressLine2 = addressLineTwo
                data = builder.generateAddressLineTwo(addressLineTwo)
            }
            FormKey.CITY.key -> {
                val city = value as? String
                editableVendor.city = city
                data = builder.generateCity(city)
            }
            FormKey.CONTACT_EMAIL.key -> {
                val contactEmail = value as? String
                editableVendor.contactEmail = contactEmail
                data = builder.generateContactEmail(contactEmail)
            }
            FormKey.CONTACT_NAME.key -> {
                val contactName = value as? String
                editableVendor.contactName = contactName
                data = builder.generateContactName(contactName)
            }
            FormKey.CONTACT_PHONE.key -> {
                val contactPhone = value as? String
                editableVendor.contactPhone = contactPhone
                data = builder.generateContactPhone(contactPhone)
            }
            FormKey.COUNTRY.key -> {
                val country = value as? String
                editableVendor.country = country
                data = builder.generateCountry(country)
            }
            FormKey.FUEL.key -> {
                val fuel = value as? Boolean
                editableVendor.fuel = fuel
                data = builder.generateFuel(fuel)
            }
            FormKey.PARTS.key -> {
                val parts = value as? Boolean
                editableVendor.parts = parts
                data = builder.generateParts(parts)
            }
            FormKey.PHONE_NUMBER.key -> {
                val phone = value as? String
                editableVendor.phone = phone
                data = builder.generatePhoneNumber(phone)
            }
            FormKey.SERVICE.key -> {
                val service = value as? Boolean
                editableVendor.service = service
                data = builder.generateService(service)
            }
            FormKey.STATE_PROVINCE_REGION.key -> {
                val region = value as? String
                editableVendor.region = region
                data = builder.generateStateProvinceRegion(region)
            }
            FormKey.VEHICLE.key -> {
                val vehicle = value as? Boolean
                editableVendor.vehicle = vehicle
                // Only the vehicle row needs the account preferences, the same ones the full build
                // in successState uses.
                data = builder.generateVehicle(vehicle, sessionService.account.getPreferences())
            }
            FormKey.VENDOR_NAME.key -> {
                val vendorName = value as? String
                editableVendor.name = vendorName
                data = builder.generateVendorName(vendorName)
            }
            FormKey.WEBSITE.key -> {
                val website = value as? String
                editableVendor.website = website
                data = builder.generateWebsite(website)
            }
            FormKey.ZIP_POSTAL_CODE.key -> {
                val postalCode = value as? String
                editableVendor.postalCode = postalCode
                data = builder.generateZip(postalCode)
            }
            else -> {
                // Custom field keys share this prefix and are resolved to an index by
                // getCustomFieldIndex. The NONE sentinel is checked first, and it and any type
                // other than Boolean or String become "", so an Int becomes "". data stays null
                // here because customFieldUpdated reloads its own row.
                if (formKey.startsWith(FormKey.CUSTOM_FIELD.key)) {
                    customFieldUpdated(
                        formKey = formKey,
                        value = when (value) {
                            CustomField.Value.NONE.value -> ""
                            is Boolean, is String -> value
                            else -> ""
                        }
                    )
                }
            }
        }

        // Keys that match no case and lack the custom prefix leave data null, so the edit is
        // dropped without any reload.
        if (data != null) {
            reloadSection(formKey = formKey, listData = data, notifyItemChanged = reloadSection)
        }
    }

    private fun customFieldUpdated(formKey: String, value: Any?) {
        // The map is created first because the set below goes through ?. and would do nothing on a
        // null map.
        if (editableVendor.customFields == null) {
            editableVendor.customFields = hashMapOf()
        }

        val editableCustomFieldIndex = getCustomFieldIndex(formKey)

        // Rejects -1 and any index beyond the current definitions, for example before any success
        // state has arrived.
        if (editableCustomFieldIndex >= 0 && editableCustomFieldIndex < editableCustomFields.size) {
            val editableCustomField = editableCustomFields[editableCustomFieldIndex]

            // A definition without a key is neither stored in the draft nor redrawn.
            editableCustomField.key?.let { key ->
                editableVendor.customFields?.set(key, value)

                reloadSection(
                    formKey = formKey,
                    listData = VendorFormBuilder().generateCustomFieldModel(editableVendor, editableCustomField),
                    notifyItemChanged = true
                )
            }
        }
    }
}

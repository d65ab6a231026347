/*
 * Turns a Vendor and its optional custom fields into the ordered list of row models that a vendor
 * edit form displays. The entry point, buildForm, lays down three section headers, each followed
 * by rows built by the generate methods, and then appends one row per custom field. Text rows are
 * FormViewHolder models and yes/no classifications are FormSwitchViewHolder models. Each row is
 * tagged with a string from FormKey, so it can be matched back to the vendor property it edits.
 * The class holds no state of its own, so the methods can be called in any order and each call
 * builds fresh models.
 */
package com.norletix.go_app.views.dialog.select.types.vendor.form

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

/**
 * Form builder for Vendor; every fixed row it produces takes its key from the FormKey enum below.
 */
@StabilityInferred(parameters = 1)
class VendorFormBuilder : FormBuilder<Vendor>() {

    /**
     * Maps each form row to the string stored in its model's key field. The strings are all
     * distinct, so a key identifies exactly one kind of row.
     */
    enum class FormKey(val key: String) {
        VENDOR_NAME("vendor_name"),
        PHONE_NUMBER("phone_number"),
        WEBSITE("website"),
        ADDRESS("address"),
        ADDRESS_TWO("address_line_two"),
        CITY("city"),
        STATE_PROVINCE_REGION("state_province_region"),
        ZIP_POSTAL_CODE("zip_postal_code"),
        COUNTRY("country"),
        CONTACT_NAME("contact_name"),
        CONTACT_EMAIL("contact_email"),
        CONTACT_PHONE("contact_phone"),
        FUEL("fuel"),
        SERVICE("service"),
        PARTS("parts"),
        VEHICLE("vehicle"),
        CUSTOM_FIELD("custom_field");
    }

    /**
     * Builds the whole vendor form in display order. The fixed part is always 19 entries: three
     * headers, nine vendor-detail rows, three contact rows and four switches. The preferences list
     * is handed only to the vehicle switch.
     */
    fun buildForm(
        vendor: Vendor,
        customFields: List<CustomField>?,
        preferences: List<Preference<String>>,
    ): List<ListData> {
        // The list is mutable because custom-field rows may be appended after the fixed rows. List
        // order is the order of rows in the form.
        val listItems = mutableListOf<ListData>(
            SectionHeaderViewHolder.Model(titleRes = R.string.fragment_vendor_form_vendor_details),
            generateVendorName(vendor.name),
            generatePhoneNumber(vendor.phone),
            generateWebsite(vendor.website),
            generateAddress(vendor.streetAddress),
            generateAddressLineTwo(vendor.streetAddressLine2),
            generateCity(vendor.city),
            generateStateProvinceRegion(vendor.region),
            generateZip(vendor.postalCode),
            generateCountry(vendor.country),

            SectionHeaderViewHolder.Model(titleRes = R.string.fragment_vendor_form_contact_person),
            generateContactName(vendor.contactName),
            generateContactEmail(vendor.contactEmail),
            generateContactPhone(vendor.contactPhone),

            SectionHeaderViewHolder.Model(titleRes = R.string.classification_plain_text),
            generateFuel(vendor.fuel),
            generateService(vendor.service),
            generateParts(vendor.parts),
            generateVehicle(vendor.vehicle, preferences)
        )

        // A null or empty customFields list leaves the form at its 19 fixed entries. With three
        // custom fields, for example, the result has 22 entries, and the custom rows come last.
        if (!customFields.isNullOrEmpty()) {
            listItems.addAll(generateCustomFieldsListItems(vendor, customFields))
        }

        return listItems
    }

    /**
     * Optional single-line text row for the street address. The same resource serves as both title
     * and hint, and a null address gives a row with no value.
     */
    fun generateAddress(address: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.ADDRESS.key,
            title = UiText.StringResource(R.string.address_plain_text),
            required = false,
            value = address,
            hintRes = R.string.address_plain_text,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    fun generateAddressLineTwo(address2: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.ADDRESS_TWO.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_address_line_two),
            required = false,
            value = address2,
            hintRes = R.string.fragment_vendor_form_address_line_two,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    fun generateCity(city: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.CITY.key,
            title = UiText.StringResource(R.string.city_plain_text),
            required = false,
            value = city,
            hintRes = R.string.city_plain_text,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    fun generateContactEmail(contactEmail: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.CONTACT_EMAIL.key,
            title = UiText.StringResource(R.string.email_plain_text),
            required = false,
            value = contactEmail,
            hintRes = R.string.email_plain_text,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    fun generateContactName(contactName: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.CONTACT_NAME.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_contact_name),
            required = false,
            value = contactName,
            hintRes = R.string.fragment_vendor_form_contact_name,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    /**
     * Last text row in the form, and the only one given imeOptions 6 instead of 5. It also hides
     * its divider because the classification header follows it.
     */
    fun generateContactPhone(contactPhone: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.CONTACT_PHONE.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_phone),
            required = false,
            value = contactPhone,
            hintRes = R.string.fragment_vendor_form_phone,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 6,
            showDivider = false,
        )
    }

    /**
     * Closes the vendor-details section, so its divider is hidden before the contact-person
     * header.
     */
    fun generateCountry(country: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.COUNTRY.key,
            title = UiText.StringResource(R.string.country_plain_text),
            required = false,
            value = country,
            hintRes = R.string.country_plain_text,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
            showDivider = false,
        )
    }

    /**
     * Builds one row per custom field through generateCustomFieldModel, keeping the order of
     * customFields; an empty list yields an empty ArrayList. The vendor may be null here and is
     * passed on unchanged.
     */
    fun generateCustomFieldsListItems(model: Vendor?, customFields: List<CustomField>): ArrayList<BaseFormModel> {
        val customFieldListItems = ArrayList<BaseFormModel>()
        for (customField in customFields) {
            customFieldListItems.add(generateCustomFieldModel(model, customField))
        }
        return customFieldListItems
    }

    /**
     * The switch is checked only when fuel is exactly true. A null value, such as a vendor with no
     * classification saved, shows as unchecked.
     */
    fun generateFuel(fuel: Boolean?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.FUEL.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_fuel),
            isChecked = fuel == true,
        )
    }

    /**
     * Same null-as-unchecked rule as the fuel switch, applied to the parts flag.
     */
    fun generateParts(parts: Boolean?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.PARTS.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_parts),
            isChecked = parts == true,
        )
    }

    fun generatePhoneNumber(number: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.PHONE_NUMBER.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_phone_number),
            required = false,
            value = number,
            hintRes = R.string.fragment_vendor_form_phone_number,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    /**
     * Same null-as-unchecked rule, applied to the service flag.
     */
    fun generateService(service: Boolean?): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.SERVICE.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_service),
            isChecked = service == true,
        )
    }

    fun generateStateProvinceRegion(stateProvinceRegion: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.STATE_PROVINCE_REGION.key,
            title = UiText.StringResource(R.string.state_plain_text),
            required = false,
            value = stateProvinceRegion,
            hintRes = R.string.state_plain_text,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    /**
     * Last fixed row of the form, so its divider is hidden. It is the only row that receives the
     * preferences list, which is passed through as given.
     */
    fun generateVehicle(vehicle: Boolean?, preferences: List<Preference<String>>): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.VEHICLE.key,
            title = UiText.StringResource(R.string.vehicle_plain_text),
            isChecked = vehicle == true,
            showDivider = false,
            preferences = preferences,
        )
    }

    /**
     * The only row marked required. Its title uses the vendor-name resource, while its hint uses
     * the general name resource.
     */
    fun generateVendorName(name: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.VENDOR_NAME.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_vendor_name),
            required = true,
            value = name,
            hintRes = R.string.name_plain_text,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    fun generateWebsite(website: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.WEBSITE.key,
            title = UiText.StringResource(R.string.fragment_vendor_form_website),
            required = false,
            value = website,
            hintRes = R.string.fragment_vendor_form_website,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }

    /**
     * Optional postal-code row, built like the other address text rows, with one resource as both
     * title and hint.
     */
    fun generateZip(zipCode: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.ZIP_POSTAL_CODE.key,
            title = UiText.StringResource(R.string.zip_postal_code_plain_text),
            required = false,
            value = zipCode,
            hintRes = R.string.zip_postal_code_plain_text,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
            imeOptions = 5,
        )
    }
}

/*
 * Turns a Contact and its custom fields into an ordered map of detail sections for the contact
 * detail screen; each section holds an ordered map of rows keyed by field key. buildDetails
 * creates each section header and registers an empty row map under it, then fills it through
 * putIntoMap, which drops rows that have no value. The classification flags are inserted directly,
 * so they show whatever their values. Whether any section appears depends first on the account
 * given to the constructor and then on the contact's read permissions. Both maps are
 * LinkedHashMaps, so sections and rows keep the order in which they were added.
 */
package com.norletix.go_app.features.contacts.presentation.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.features.contacts.ContactKey
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.views.compose.form.DataFieldModel
import com.norletix.go_app.views.compose.form.SectionHeaderModel
import com.norletix.go_app.views.form.FormBuilder

/**
 * [ContactDetailBuilder] creates the [SectionHeaderModel] and [DataFieldModel]
 * objects that make up the contact details.
 *
 * @property account [Account] The [Account] associated with the
 * contact details.
 */

class ContactDetailBuilder(private val account: Account?) :
    FormBuilder<Contact>() {

    /**
     * Click event types attached to rows; the row's clickEventData carries the raw phone number,
     * email or address that goes with the type.
     */
    companion object {
        const val CLICKABLE_PHONE = "phone"
        const val CLICKABLE_EMAIL = "email"
        const val CLICKABLE_LOCATION = "location"
    }

    /**
     * Adds one row under a section already in the map, keyed by key or an empty string, with label
     * as optional text and keyResource as the string resource title. A put with a key already in
     * the section replaces that row's value but leaves it at its original position, as
     * LinkedHashMap keeps first-insertion order.
     */
    private fun LinkedHashMap<SectionHeaderModel, LinkedHashMap<String, DataFieldModel>>.putIntoMap(
        sectionHeaderModel: SectionHeaderModel,
        key: String? = "",
        label: String? = null,
        @StringRes keyResource: Int? = null,
        value: String? = "",
        @DrawableRes startIcon: Int? = null,
        clickableType: String? = null,
        clickableValue: String? = null,
        isLink: Boolean = false,
        isSensitive: Boolean = false
    ) {
        // An empty value drops the row, so a work phone of "" adds nothing. A section that was
        // never registered also drops the row rather than creating the section.
        if (value.isNullOrEmpty() || get(sectionHeaderModel) == null) {
            return
        }
        get(sectionHeaderModel)?.put(
            key.orEmpty(),
            DataFieldModel(
                key.orEmpty(),
                label?.toUiText(),
                keyResource,
                value.toUiText(),
                iconResId = startIcon,
                clickEventType = clickableType,
                clickEventData = clickableValue
            )
        )
    }

    /**
     * Builds the sections for contact in display order. Returns an empty map when the builder's
     * account is null or cannot read groups. A null contact yields only the two headers that are
     * always created, each with an empty row map.
     */
    fun buildDetails(contact: Contact?,
        customFields: List<CustomField>
    ): LinkedHashMap<SectionHeaderModel, LinkedHashMap<String, DataFieldModel>> {
        val details = linkedMapOf<SectionHeaderModel, LinkedHashMap<String, DataFieldModel>>()
        account?.let {
            // Every section below sits inside this check, so an account without group read access
            // shows no details at all.
            if (it.readGroups == true) {
                val groupAndClassification =
                    SectionHeaderModel("", titleResourceId = R.string.fragment_contact_detail_group_and_classifications)
                // Registering the empty row map first is what lets putIntoMap add rows to this
                // section.
                details[groupAndClassification] = linkedMapOf()
                if (it.readGroups == true) {
                    // The group row depends only on groupName; a contact without one gets a
                    // classification section with no group row.
                    details.putIntoMap(
                        sectionHeaderModel = groupAndClassification,
                        key = ContactKey.GROUP.key,
                        keyResource = R.string.group_plain_text,
                        startIcon = R.drawable.ic_subgroup,
                        value = contact?.groupName,
                        isSensitive = contact?.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO) ?: false
                    )
                }
                // The three flag rows bypass putIntoMap because they carry no value text; they are
                // shown for every contact with personal-info access, whatever the flags hold.
                if (contact?.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO) == true) {
                    // Example: operator = null or false gives ic_times in fl_red_700; only
                    // operator = true gives ic_check in fl_green_700.
                    details[groupAndClassification]?.put(
                        ContactKey.OPERATOR.key,
                        DataFieldModel(
                            ContactKey.OPERATOR.key,
                            title = UiText.StringResource(R.string.operator_plain_text),
                            descriptionTextColor = R.color.fl_gray_900,
                            secondaryIconColor = if (contact.operator == true) {
                                R.color.fl_green_700
                            } else {
                                R.color.fl_red_700
                            },
                            iconResId = if (contact.operator == true) {
                                R.drawable.ic_check
                            } else {
                                R.drawable.ic_times
                            }
                        )
                    )
                    // Same true-only check as the operator row, applied to the employee flag.
                    details[groupAndClassification]?.put(
                        ContactKey.EMPLOYEE.key,
                        DataFieldModel(
                            ContactKey.EMPLOYEE.key,
                            title = UiText.StringResource(R.string.employee_plain_text),
                            descriptionTextColor = R.color.fl_gray_900,
                            secondaryIconColor = if (contact.employee == true) {
                                R.color.fl_green_700
                            } else {
                                R.color.fl_red_700
                            },
                            iconResId = if (contact.employee == true) {
                                R.drawable.ic_check
                            } else {
                                R.drawable.ic_times
                            }
                        )
                    )
                    // Same true-only check again, applied to the technician flag.
                    details[groupAndClassification]?.put(
                        ContactKey.TECHNICIAN.key,
                        DataFieldModel(
                            ContactKey.TECHNICIAN.key,
                            title = UiText.StringResource(R.string.technician_plain_text),
                            descriptionTextColor = R.color.fl_gray_900,
                            secondaryIconColor = if (contact.technician == true) {
                                R.color.fl_green_700
                            } else {
                                R.color.fl_red_700
                            },
                            iconResId = if (contact.technician == true) {
                                R.drawable.ic_check
                            } else {
                                R.drawable.ic_times
                            }
                        )
                    )
                }
                // This header is registered even when the contact lacks every permission below, so
                // it can appear with no rows.
                val contactInformation = SectionHeaderModel(
                    "",
                    titleResourceId = R.string.contact_information
                )
                details[contactInformation] = linkedMapOf()

                // Basic-info access only unlocks the email row; the phone and address rows need
                // personal-info access.
                if (contact?.canRead(PermissionTypes.CONTACT_BASIC_INFO) == true) {
                    details.putIntoMap(
                        sectionHeaderModel = contactInformation,
                        key = ContactKey.EMAIL.key,
                        keyResource = R.string.email_plain_text,
                        startIcon = R.drawable.ic_mail,
                        value = contact.email,
                        clickableType = CLICKABLE_EMAIL,
                        clickableValue = contact.email
                    )
                }

                if (contact?.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO) == true) {
                    details.putIntoMap(
                        sectionHeaderModel = contactInformation,
                        key = ContactKey.EMAIL.key,
                        keyResource = R.string.mobile_plain_text,
                        startIcon = R.drawable.ic_phone,
                        value = contact.mobilePhoneNumber,
                        clickableType = CLICKABLE_PHONE,
                        clickableValue = contact.mobilePhoneNumber
                    )
                    // Each phone row is dropped when its number is null or empty, so a contact
                    // with only a work phone shows one phone row here.
                    details.putIntoMap(
                        sectionHeaderModel = contactInformation,
                        key = ContactKey.WORK_PHONE_NUMBER.key,
                        keyResource = R.string.work_plain_text,
                        startIcon = R.drawable.ic_phone,
                        value = contact.workPhoneNumber,
                        clickableType = CLICKABLE_PHONE,
                        clickableValue = contact.workPhoneNumber
                    )
                    details.putIntoMap(
                        sectionHeaderModel = contactInformation,
                        key = ContactKey.HOME_PHONE_NUMBER.key,
                        keyResource = R.string.home_title,
                        startIcon = R.drawable.ic_phone,
                        value = contact.homePhoneNumber,
                        clickableType = CLICKABLE_PHONE,
                        clickableValue = contact.homePhoneNumber
                    )
                    details.putIntoMap(
                        sectionHeaderModel = contactInformation,
                        key = ContactKey.OTHER_PHONE_NUMBER.key,
                        keyResource = R.string.other_plain_text,
                        startIcon = R.drawable.ic_phone,
                        value = contact.otherPhoneNumber,
                        clickableType = CLICKABLE_PHONE,
                        clickableValue = contact.otherPhoneNumber
                    )
                    // The contact's address() supplies both the shown text and the location click
                    // data; an empty result drops the row.
                    details.putIntoMap(
                        sectionHeaderModel = contactInformation,
                        key = ContactKey.STREET_ADDRESS.key,
                        keyResource = R.string.address_plain_text,
                        startIcon = R.drawable.ic_map_marker,
                        value = contact.address(),
                        clickableType = CLICKABLE_LOCATION,
                        clickableValue = contact.address()
                    )
                }

                // Unlike contact information, this header is only created with personal-info
                // access.
                if (contact?.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO) == true) {
                    val personalDetails = SectionHeaderModel(
                        "",
                        titleResourceId = R.string.personal_detail_plain_text
                    )
                    details[personalDetails] = linkedMapOf()
                    // These rows have no start icon and no click event; each is skipped when its
                    // value is null or empty.
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.BIRTH_DATE.key,
                        keyResource = R.string.date_of_birth,
                        value = contact.birthDate
                    )
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.JOB_TITLE.key,
                        keyResource = R.string.job_title_plain_text,
                        value = contact.jobTitle
                    )
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.EMPLOYEE_NUMBER.key,
                        keyResource = R.string.employee_number,
                        value = contact.employeeNumber
                    )
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.START_DATE.key,
                        keyResource = R.string.start_date_plain_text,
                        value = contact.startDate
                    )
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.LEAVE_DATE.key,
                        keyResource = R.string.leave_date_plain_text,
                        value = contact.leaveDate
                    )
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.LICENSE_CLASS.key,
                        keyResource = R.string.license_number_plain_text,
                        value = contact.licenseNumber
                    )
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.LICENSE_CLASS.key,
                        keyResource = R.string.license_class_plain_text,
                        value = contact.licenseClass
                    )
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.LICENSE_STATE.key,
                        keyResource = R.string.license_state_plain_text,
                        value = contact.licenseState
                    )
                    // The label is a formatted string holding the account's currency symbol, so it
                    // goes in as label text rather than keyResource. A null hourlyLaborRate makes
                    // the value null and drops the row; otherwise formatNumber gives its text.
                    details.putIntoMap(
                        sectionHeaderModel = personalDetails,
                        key = ContactKey.HOURLY_LABOR_RATE.key,
                        label = AlviVioApplication.applicationContext().getString(
                            R.string.hourly_labor_rate_plain_text,
                            it.currencySymbol
                        ),
                        value = contact.hourlyLaborRate?.let { value -> value.formatNumber() }
                    )
                }

                // Both the custom-field permission and a non-empty list are needed, so an empty
                // list creates no custom fields header.
                if (contact?.canRead(PermissionTypes.CUSTOM_FIELDS) == true &&
                    customFields.isNotEmpty()) {
                    val customFieldsSectionHeader = SectionHeaderModel(
                        "",
                        titleResourceId = R.string.custom_fields_plain_text
                    )
                    details[customFieldsSectionHeader] = linkedMapOf()
                    // Fields are shown in ascending position order. Each row is keyed by the
                    // field's key or an empty string, labelled with the field's own label, and
                    // holds the contact's formatted value for that field; empty results are
                    // dropped.
                    customFields.sortedBy { it.position }.forEachIndexed { index, _ ->
                        details.putIntoMap(
                            customFieldsSectionHeader,
                            customFields.sortedBy { it.position }[index].key.orEmpty(),
                            label = customFields.sortedBy { it.position }[index].label,
                            keyResource = null,
                            value = contact.formattedCustomFieldValue(customFields.sortedBy { it.position }[index])
                        )
                    }
                }
            }
        }
        // Iteration order is the order in which sections were added: classifications, contact
        // information, then personal details and custom fields when present.
        return details
    }
}

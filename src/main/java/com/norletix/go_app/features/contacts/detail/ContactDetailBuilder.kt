/*
 * Turns a possibly null contact, the session account and a list of custom field definitions into
 * one flat list of section headers and title/description rows for a detail screen. Rows go into a
 * single mutable list in a fixed order: contact information, the group, personal information, then
 * employee, operator and technician blocks, and custom fields last. Each block is gated by the
 * contact's canRead for one permission type, or by the account's readGroups flag. A missing
 * permission drops only that block's rows; the rest of the list is unaffected. Yes/no answers are
 * turned into text at once through the application context, while most titles stay string
 * resources.
 */
package com.norletix.go_app.features.contacts.detail

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

class ContactDetailBuilder {
    /**
     * The contact information header is added first in every case. With a null contact, the result
     * is that header alone, plus a group header and a group row with a null description when the
     * account reads groups.
     */
    fun buildDetails(
        contact: Contact?,
        account: Account?,
        customFields: List<CustomField>
    ): List<ListData> {

        val details = mutableListOf<ListData>()
        details.add(
            SectionHeaderViewHolder.Model(
                null,
                R.string.fragment_contact_detail_contact_information
            )
        )
        // The email row needs only basic info permission. Phones and address need the broader
        // personal info permission, so a contact with basic info alone shows just the email under
        // the header.
        contact?.let {
            if (it.canRead(PermissionTypes.CONTACT_BASIC_INFO)) {
                details.add(
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_contact_detail_email),
                        description = it.email
                    )
                )
            }
            if (it.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO)) {
                details.addAll(
                    listOf(
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_mobile_phone),
                            description = it.mobilePhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_work_phone),
                            description = it.workPhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_home_phone),
                            description = it.homePhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_other_phone),
                            description = it.otherPhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_address),
                            description = it.streetAddress
                        )

                    )
                )
            }
        }
        // Comparing to true treats a null account or a null readGroups as false. The row still
        // reads the group name through contact?, so it can show a null description.
        if (account?.readGroups == true) {
            details.addAll(
                listOf(
                    SectionHeaderViewHolder.Model(
                        null,
                        R.string.fragment_contact_detail_empty_header
                    ),
                    ListViewHolder.ListModel(
                        title = UiText.StringResource(R.string.fragment_contact_detail_group),
                        description = contact?.groupName
                    )
                )
            )
        }
        contact?.let {
            // This one check gates the next four blocks. Each block after the first opens with an
            // empty header that only separates it from the block above.
            if (it.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO)) {
                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_personal_information
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_job_title),
                            description = it.jobTitle
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_date_of_birth),
                            description = it.birthDate
                        )
                    )
                )

                // Only an employee value of exactly true picks the yes string; false and null both
                // show no. The text is fetched from the application context while the list is
                // built, rather than kept as a resource like the titles.
                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_empty_header
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_employee),
                            description = if (it.employee == true) AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_yes) else AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_no)
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_employee_number),
                            description = it.employeeNumber
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_start_date),
                            description = it.startDate
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_leave_date),
                            description = it.leaveDate
                        )
                    )
                )

                // Same yes/no rule as the employee row: operator true gives yes, false or null
                // gives no.
                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_empty_header
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_operator),
                            description = if (it.operator == true) AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_yes) else AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_no)
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_license_number),
                            description = it.licenseNumber
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_license_class),
                            description = it.licenseClass
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_license_state),
                            description = it.licenseState
                        )
                    )
                )

                // The rate title is a dynamic string because it is formatted with the account's
                // currency symbol. A null hourly rate gives a null description, because
                // formatNumber is reached only through the safe call.
                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_empty_header
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_detail_technician),
                            description = if (it.technician == true) AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_yes) else AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_no)
                        ),
                        ListViewHolder.ListModel(
                            title = UiText.DynamicString(AlviVioApplication.applicationContext()
                                .getString(
                                    R.string.fragment_contact_detail_hourly_labor_rate,
                                    account?.currencySymbol
                                )),
                            description = it.hourlyLaborRate?.formatNumber()
                        )
                    )
                )
            }

            // This sits outside the personal info check, so custom fields can appear without that
            // permission. With an empty definition list, not even the custom fields header is
            // added.
            if (it.canRead(PermissionTypes.CUSTOM_FIELDS) && customFields.isNotEmpty()) {
                details.addAll(generateCustomFields(contact, customFields))
            }
        }

        return details
    }

    /**
     * Builds a custom fields header followed by one row per definition, ordered by position. Each
     * row's title is the definition's label, or null when it has none. Its value comes from
     * formattedCustomFieldValue on the contact.
     */
    private fun generateCustomFields(
        contact: Contact?,
        customFields: List<CustomField>
    ): ArrayList<ListData> {
        val customFieldDetails = arrayListOf<ListData>()
        customFieldDetails.add(
            SectionHeaderViewHolder.Model(
                null,
                R.string.fragment_issue_details_custom_fields
            )
        )

        // sortedBy returns a new list, so the caller's list keeps its order. Definitions with
        // equal positions stay in their input order because the sort is stable.
        val fields = customFields.sortedBy { it.position }
        // Only the last row has no divider. For example, with three fields the last index is 2, so
        // rows 0 and 1 get a divider and row 2 does not.
        fields.indices.forEach { index ->
            customFieldDetails.add(
                ListViewHolder.ListModel(
                    title = fields[index].label?.let { UiText.DynamicString(it) },
                    description = contact?.formattedCustomFieldValue(fields[index]),
                    showDivider = (index != fields.size - 1)
                )
            )
        }

        return customFieldDetails
    }
}

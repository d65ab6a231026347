package com.norletix.go_app.features.contacts.detail

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

/**
 * Flattens a contact into the ordered rows of the detail screen. Section headers and rows share
 * one list, so the order in which they are added is the order on screen.
 */
class ContactDetailBuilder {
    fun buildDetails(
        contact: Contact?,
        account: Account?,
        customFields: List<CustomField>
    ): List<ListData> {

        // The contact-information header is always first, even when the contact is null.
        val details = mutableListOf<ListData>()
        details.add(
            SectionHeaderViewHolder.Model(
                null,
                R.string.fragment_contact_detail_contact_information
            )
        )
        // A null contact skips every contact block, leaving only the top header and possibly the
        // group rows. Basic-info permission shows just the email. Phones and address need the
        // wider personal-info permission.
        contact?.let {
            if (it.canRead(PermissionTypes.CONTACT_BASIC_INFO)) {
                details.add(
                    ListViewHolder.ListModel(
                        textResId = R.string.fragment_contact_detail_email,
                        detailText = it.email
                    )
                )
            }
            if (it.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO)) {
                details.addAll(
                    listOf(
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_mobile_phone,
                            detailText = it.mobilePhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_work_phone,
                            detailText = it.workPhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_home_phone,
                            detailText = it.homePhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_other_phone,
                            detailText = it.otherPhoneNumber
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_address,
                            detailText = it.streetAddress
                        )

                    )
                )
            }
        }
        // Group rows depend only on the account flag, not on any contact permission. A null
        // readGroups counts as false. With a null contact the group row still appears, with null
        // detail text.
        if (account?.readGroups == true) {
            details.addAll(
                listOf(
                    SectionHeaderViewHolder.Model(
                        null,
                        R.string.fragment_contact_detail_empty_header
                    ),
                    ListViewHolder.ListModel(
                        textResId = R.string.fragment_contact_detail_group,
                        detailText = contact?.groupName
                    )
                )
            )
        }
        contact?.let {
            if (it.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO)) {
                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_personal_information
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_job_title,
                            detailText = it.jobTitle
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_date_of_birth,
                            detailText = it.birthDate
                        )
                    )
                )

                // Null employee, operator and technician flags all render as "no", the same as
                // false.
                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_empty_header
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_employee,
                            detailText = if (it.employee == true) AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_yes) else AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_no)
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_employee_number,
                            detailText = it.employeeNumber
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_start_date,
                            detailText = it.startDate
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_leave_date,
                            detailText = it.leaveDate
                        )
                    )
                )

                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_empty_header
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_operator,
                            detailText = if (it.operator == true) AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_yes) else AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_no)
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_license_number,
                            detailText = it.licenseNumber
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_license_class,
                            detailText = it.licenseClass
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_license_state,
                            detailText = it.licenseState
                        )
                    )
                )

                // The rate title is filled in with the account's currency symbol, which is null
                // whenever the account is null. A null rate leaves the detail text null rather
                // than formatting a zero.
                details.addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            null,
                            R.string.fragment_contact_detail_empty_header
                        ),
                        ListViewHolder.ListModel(
                            textResId = R.string.fragment_contact_detail_technician,
                            detailText = if (it.technician == true) AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_yes) else AlviVioApplication.applicationContext()
                                .getString(R.string.fragment_contact_detail_no)
                        ),
                        ListViewHolder.ListModel(
                            title = AlviVioApplication.applicationContext()
                                .getString(
                                    R.string.fragment_contact_detail_hourly_labor_rate,
                                    account?.currencySymbol
                                ),
                            detailText = it.hourlyLaborRate?.formatNumber()
                        )
                    )
                )
            }

            // Custom fields need their own permission, which is checked apart from personal info.
            // An empty field list adds nothing, not even the section header.
            if (it.canRead(PermissionTypes.CUSTOM_FIELDS) && customFields.isNotEmpty()) {
                details.addAll(generateCustomFields(contact, customFields))
            }
        }

        return details
    }

    /**
     * Returns a header followed by one row per field. The caller skips this call for an empty
     * list, so a header never stands alone.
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

        // sortedBy is stable, so fields with equal positions keep the order they came in.
        val fields = customFields.sortedBy { it.position }
        // Every row except the last draws a separator. For example, three fields put separators on
        // rows 0 and 1 only.
        fields.indices.forEach { index ->
            customFieldDetails.add(
                ListViewHolder.ListModel(
                    title = fields[index].label,
                    detailText = contact?.formattedCustomFieldValue(fields[index]),
                    showLineSeparator = (index != fields.size - 1)
                )
            )
        }

        return customFieldDetails
    }
}

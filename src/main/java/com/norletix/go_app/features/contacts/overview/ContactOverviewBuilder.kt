/*
 * Turns a contact and its assigned vehicles into the flat, ordered row list that a list adapter
 * renders for the contact overview screen. buildDetails adds rows in a fixed order: the profile
 * header, then permission-gated contact details, then an assigned-vehicles section, then
 * permission-gated attachment counts. Each row is a ListData model whose concrete type selects the
 * view holder that draws it. Moving an add call here therefore moves that row on screen.
 */
package com.norletix.go_app.features.contacts.overview

import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.list.VehicleViewHolder
import com.norletix.go_app.models.contact.Contact
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

class ContactOverviewBuilder {
    /**
     * A null contact still yields a header row with all-null fields. A null or empty vehicle list
     * just leaves out that section, so the result is never empty.
     */
    fun buildDetails(
        contact: Contact?,
        assignedVehicles: List<Vehicle>?
    ): List<ListData> {
        val list: MutableList<ListData> = ArrayList<ListData>()
        // The header is added before any check, so it always sits at index 0; groupEditable stays
        // null rather than false when there is no contact.
        list.add(
            ContactOverviewHeaderViewHolder.Model(
                avatarImageUrl = contact?.defaultImageUrl,
                name = contact?.name,
                operator = contact?.operator,
                employee = contact?.employee,
                technician = contact?.technician,
                groupEditable = contact?.canUpdate(PermissionTypes.CONTACT),
                groupName = contact?.groupName
            )
        )
        if (contact != null) {
            // The details header appears if either permission is readable; for example, a contact
            // readable only for basic info gets the header plus an email row and no phone or
            // address rows.
            if (contact.canRead(PermissionTypes.CONTACT_BASIC_INFO) || contact.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO)) {
                list.add(ContactOverviewDetailsHeaderViewHolder.Model())
                if (contact.canRead(PermissionTypes.CONTACT_BASIC_INFO)) {
                    list.add(
                        ListViewHolder.ListModel(
                            title = UiText.StringResource(R.string.fragment_contact_overview_email),
                            description = contact.email,
                        )
                    )
                }
                // This check is independent of the email one, so personal-info permission alone
                // shows phone and address without email.
                if (contact.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO)) {
                    list.addAll(
                        listOf(
                            ListViewHolder.ListModel(
                                title = UiText.StringResource(R.string.fragment_contact_overview_phone),
                                description = contact.mobilePhoneNumber,
                            ),
                            ListViewHolder.ListModel(
                                title = UiText.StringResource(R.string.fragment_contact_overview_address),
                                description = contact.streetAddress,
                            )
                        )
                    )
                }
            }
        }
        // One section header, then one row per vehicle in the order the list gives them.
        if (assignedVehicles != null && assignedVehicles.isNotEmpty()) {
            list.add(
                SectionHeaderViewHolder.Model(
                    titleRes = R.string.fragment_contact_overview_assigned_vehicles
                )
            )
            for (vehicle in assignedVehicles) {
                list.add(VehicleViewHolder.Model(vehicle = vehicle))
            }
        }

        if (contact != null) {
            // The attachments header is shown only when at least one of the three kinds is
            // readable, so it never appears without a row beneath it.
            if (contact.canReadAttachment(PermissionTypes.IMAGES) || contact.canReadAttachment(
                    PermissionTypes.COMMENTS
                ) ||
                contact.canReadAttachment(PermissionTypes.DOCUMENTS)
            ) {
                list.add(
                    SectionHeaderViewHolder.Model(
                        titleRes = R.string.fragment_contact_overview_attachments
                    )
                )

                if (contact.canReadAttachment(PermissionTypes.IMAGES)) {
                    // A missing count is shown as "0", so a null imagesCount and an imagesCount of
                    // 0 render the same.
                    val quantity = contact.imagesCount?.toString() ?: "0"
                    list.add(
                        ListViewHolder.ListModel(
                            icon = R.drawable.ic_line_images,
                            title = UiText.StringResource(R.string.fragment_contact_overview_photos),
                            description = quantity
                        )
                    )
                }
                // Rows come out as photos, documents, comments, whatever the order of the checks
                // above.
                if (contact.canReadAttachment(PermissionTypes.DOCUMENTS)) {
                    val quantity = contact.documentsCount?.toString() ?: "0"
                    list.add(
                        ListViewHolder.ListModel(
                            icon = R.drawable.ic_page_content,
                            title = UiText.StringResource(R.string.fragment_contact_overview_documents),
                            description = quantity
                        )
                    )
                }
                if (contact.canReadAttachment(PermissionTypes.COMMENTS)) {
                    val quantity = contact.commentsCount?.toString() ?: "0"
                    // Last row of the list, so it is drawn without a divider
                    list.add(
                        ListViewHolder.ListModel(
                            icon = R.drawable.ic_line_comment,
                            title = UiText.StringResource(R.string.fragment_contact_overview_comments),
                            description = quantity,
                            showDivider = false
                        )
                    )
                }
            }
        }
        return list
    }
}

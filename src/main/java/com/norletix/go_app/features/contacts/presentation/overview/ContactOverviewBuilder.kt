/*
 * Turns a possibly null contact, its group and assigned vehicles into a ContactOverviewData
 * snapshot, and blanks every field the contact's permissions do not allow reading. The class keeps
 * no state between calls. It uses the injected application context only for the fallback group
 * label, and FileService only to expand the avatar path into a full URL.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.R
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.FileService
import javax.inject.Inject

class ContactOverviewBuilder @Inject constructor(
    @ApplicationContext val context: Context,
    val fileService: FileService,
) {
    fun build(
        contact: Contact?,
        preferences: List<Preference<String>>,
        group: Group? = null,
        assignedVehicles: List<Vehicle>? = null,
        showComments: Boolean = true,
    ): ContactOverviewData {
        // Email needs only the basic-info read permission, while phone and address below need the
        // stricter contact-and-personal permission; a null contact yields null for all three.
        val email = if (contact?.canRead(PermissionTypes.CONTACT_BASIC_INFO) == true) {
            contact.email
        } else {
            null
        }
        val phone = if (contact?.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO) == true) {
            contact.mobilePhoneNumber
        } else {
            null
        }
        val address = if (contact?.canRead(PermissionTypes.CONTACT_AND_PERSONAL_INFO) == true) {
            contact.address()
        } else {
            null
        }
        // Each count falls back to 0 both when the attachment type is unreadable and when the
        // contact reports no count, so these three values are never null.
        val imagesCount = if (contact?.canReadAttachment(PermissionTypes.IMAGES) == true) contact.imagesCount ?: 0 else 0
        val documentsCount = if (contact?.canReadAttachment(PermissionTypes.DOCUMENTS) == true) contact.documentsCount ?: 0 else 0
        val commentsCount = if (contact?.canReadAttachment(PermissionTypes.COMMENTS) == true) contact.commentsCount ?: 0 else 0
        // The avatar URL is null when there is no contact or no default image path. Both edit
        // flags come from the same CONTACT update check, and a missing group shows the localized
        // no-group label.
        return ContactOverviewData(
            avatarImageUrl = contact?.defaultImageUrl?.let { fileService.getFullFileUrl(it) },
            name = contact?.name,
            isEditable = contact?.canUpdate(PermissionTypes.CONTACT) == true,
            isOperator = contact?.operator == true,
            isEmployee = contact?.employee == true,
            isTechnician = contact?.technician == true,
            group = group,
            isGroupEditable = contact?.canUpdate(PermissionTypes.CONTACT) == true,
            groupName = group?.name ?: context.getString(R.string.fragment_contact_overview_no_group),
            groupAncestry = group?.subtitle(),
            email = email,
            phone = phone,
            address = address,
            assignedVehicles = assignedVehicles ?: emptyList(),
            imagesCount = imagesCount,
            documentsCount = documentsCount,
            commentsCount = commentsCount,
            contact = contact,
            showComments = showComments,
            preferences = preferences,
        )
    }
}

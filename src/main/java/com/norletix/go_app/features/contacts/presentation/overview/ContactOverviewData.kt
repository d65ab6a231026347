/*
 * Bundles the values a contact overview shows, all defaulted so an empty instance is valid; the
 * read-permission helpers defer to the attached contact.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle

data class ContactOverviewData(
    val avatarImageUrl: String? = null,
    val name: String? = null,
    val isEditable: Boolean = false,
    val isOperator: Boolean = false,
    val isEmployee: Boolean = false,
    val isTechnician: Boolean = false,
    val group: Group? = null,
    var isGroupEditable: Boolean = false,
    var groupName: String = "",
    var groupAncestry: String? = "",
    val email: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val assignedVehicles: List<Vehicle> = emptyList(),
    val imagesCount: Int = 0,
    val documentsCount: Int = 0,
    val commentsCount: Int = 0,
    val contact: Contact? = null,
    val showComments: Boolean = true,
    val preferences: List<Preference<String>> = emptyList(),
) {
    /**
     * Gives false when contact is null, because a null result from the safe call fails the == true
     * check.
     */
    fun canReadPhotos(): Boolean {
        return contact?.canReadAttachment(PermissionTypes.IMAGES) == true
    }

    fun canReadDocuments(): Boolean {
        return contact?.canReadAttachment(PermissionTypes.DOCUMENTS) == true
    }

    fun canReadComments(): Boolean {
        return contact?.canReadAttachment(PermissionTypes.COMMENTS) == true
    }

    /**
     * True if any of the three attachment kinds is readable, stopping at the first that is.
     */
    fun canReadAttachments(): Boolean {
        return canReadPhotos() || canReadDocuments() || canReadComments()
    }
}

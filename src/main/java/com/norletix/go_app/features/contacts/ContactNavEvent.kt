/*
 * Defines the closed set of navigation and UI events for the contacts feature as a sealed
 * hierarchy, so a when over ContactNavEvent can cover every case without an else branch.
 */
package com.norletix.go_app.features.contacts

import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group

sealed class ContactNavEvent {

    /**
     * A data object fits here because this event carries no payload.
     */
    data object DismissKeyboard : ContactNavEvent()

    data class ShowHideBottomNav(val show: Boolean) : ContactNavEvent()
    /**
     * The group is nullable, so this event can be sent without a group.
     */
    data class ShowSelectGroup(val group: Group?) : ContactNavEvent()
    data class ShowEmail(val email: String) : ContactNavEvent()
    data class ShowAddress(val address: String, val name: String) : ContactNavEvent()
    data class ShowPhone(val phoneNumber: String) : ContactNavEvent()
    data class ShowVehicle(val id: Int, val name: String?) : ContactNavEvent()

    data class ShowAllDetails(val contact: Contact) : ContactNavEvent()
    data class ShowDocuments(val contact: Contact) : ContactNavEvent()
    data class ShowPhotos(val contact: Contact) : ContactNavEvent()
    data class ShowComments(val contact: Contact) : ContactNavEvent()
}

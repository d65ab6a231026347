/*
 * Fetches the mentioned contact in full, with its group and assigned vehicles. It turns them into
 * overview data through contactOverviewBuilder and publishes that as Success for the current asset
 * model. Any failure from the repositories propagates to the caller.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.RichContentContact
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewState

private suspend fun CommentsViewModel.loadMentionedContactOverviewDetails(mentionedContact: RichContentContact) {
    val contact = contactRepository.getContact(mentionedContact.id)
    // When the contact has no group, no lookup is made and the builder receives null.
    val contactGroup = contact.group()?.let { groupRepository.get(it) }
    val contactAssignedAssets = vehicleRepository.getAssignedVehicles(contact)

    val contactOverviewData = contactOverviewBuilder.build(
        contact = contact,
        group = contactGroup,
        preferences = preferences,
        assignedAssets = contactAssignedAssets,
        isEventContact = false
    )
    state.value.assetModel?.let { updateUiState(it, ContactOverviewState.Success(contactOverviewData)) }
}

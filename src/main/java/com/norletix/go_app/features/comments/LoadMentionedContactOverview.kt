/*
 * Builds a placeholder contact overview for a mentioned contact from the little the mention
 * carries, namely its name, email and default image. It publishes that as a Loading state so the
 * screen has something to show while the full details are fetched. Every other field gets an
 * empty, false or zero value.
 */
package com.norletix.go_app.features.comments

import com.norletix.go.common.model.RichContentContact
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewData
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewState

private suspend fun CommentsViewModel.loadMentionedContactOverview(mentionedContact: RichContentContact) {

    // The image URL is signed only when the mention has a default image with a secure URL;
    // otherwise it stays null.
    val defaultImageUrl = mentionedContact.defaultImage?.secureFileUrl?.let { fileService.getSignedFileUrl(it) }

    val contactOverviewData = ContactOverviewData(
        imageUrl = defaultImageUrl,
        type = "",
        isPrimary = false,
        isActive = false,
        doNotContact = false,
        isFuelCard = false,
        isPrivate = false,
        phone = "",
        mobilePhone = "",
        email = mentionedContact.email,
        description = "",
        displayName = mentionedContact.fullName,
        addresses = emptyList(),
        drivingLicense = 0,
        drivingLicenseNumber = 0,
        drivingLicenseStateCode = 0,
        optedOut = false,
        preferences = preferences
    )

    // Without an assetModel in the current state, nothing is published.
    state.value.assetModel?.let { updateUiState(it, ContactOverviewState.Loading(contactOverviewData)) }
}

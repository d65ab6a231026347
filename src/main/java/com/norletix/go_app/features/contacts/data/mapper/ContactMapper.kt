/*
 * Converts contact DTOs from two sources into the domain Contact, then turns a Contact into
 * selector-sheet options or contacts screen state. The DTO mappers replace null text fields with
 * empty strings and null ids with -1, so later code works with non-null values. The two selector
 * options differ only in which id becomes the key.
 */
package com.norletix.go_app.features.contacts.data.mapper

import androidx.compose.ui.unit.dp

import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsUiState
import com.norletix.go_app.features.contacts.data.model.ContactDto
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Joins first and last name with one space when both are non-empty, otherwise returns whichever
 * one is non-empty; for example, firstName "Ann" with a null lastName gives "Ann", and both null
 * or empty give "".
 */
fun KContactDto.fullName(): String = when {
    !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
    !firstName.isNullOrEmpty() -> firstName ?: ""
    !lastName.isNullOrEmpty() -> lastName ?: ""
    else -> ""
}

/**
 * The membership id is always -1 here, unlike in the ContactDto mapper below.
 */
fun KContactDto.toDomain(): Contact =
    Contact(
        id = id ?: -1,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        fullName = fullName(),
        imageUrl = defaultImageUrl,
        email = email ?: "",
        groupName = groupName ?: "",
        employeeNo = employeeNumber ?: "",
        accountMembershipId = -1,
    )

fun ContactDto.toDomain(): Contact =
    Contact(
        id = id ?: -1,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        fullName = fullName(),
        imageUrl = defaultImageUrl,
        email = email ?: "",
        groupName = groupName ?: "",
        employeeNo = employeeNumber ?: "",
        accountMembershipId = accountMembershipId ?: -1,
    )

fun ContactDto.fullName() = when {
    !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
    !firstName.isNullOrEmpty() -> firstName
    !lastName.isNullOrEmpty() -> lastName
    else -> ""
}

/**
 * Keyed by accountMembershipId, so a chosen key identifies a membership rather than a contact;
 * every contact without a membership id gets the key "-1".
 */
fun Contact.toWatcher(): SelectorSheetOption =
    SelectorSheetOption(
        key = accountMembershipId.toString(),
        title = UiText.DynamicString(fullName),
        selected = false,
        iconRemoteUrl = imageUrl,
        iconRemotePlaceholder = R.drawable.ic_user_placeholder,
        iconSize = 32.dp,
    )

/**
 * Keyed by the contact id, so the key matches Contact.id.
 */
fun Contact.toAssignTo(): SelectorSheetOption =
    SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(fullName),
        selected = false,
        iconRemoteUrl = imageUrl,
        iconRemotePlaceholder = R.drawable.ic_user_placeholder,
        iconSize = 32.dp,
    )

fun Contact.toUiState(): ContactsUiState =
    ContactsUiState(
        id = id,
        firstName = firstName,
        lastName = lastName,
        displayName = fullName,
        groupName = groupName,
        email = email,
        imageUrl = imageUrl,
        employeeNo = employeeNo,
    )

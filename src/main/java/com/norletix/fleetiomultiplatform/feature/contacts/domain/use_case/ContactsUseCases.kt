/*
 * Bundles the contact fetch and the group fetch so both travel as one value.
 */
package com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case

import com.norletix.fleetiomultiplatform.feature.group.domain.use_case.GetGroups

data class ContactsUseCases(
    val getContacts: GetContacts,
    val getContactGroups: GetGroups
)

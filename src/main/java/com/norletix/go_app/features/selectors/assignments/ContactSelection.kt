/*
 * Pairs a contact with its picked state, which starts unselected by default.
 */
package com.norletix.go_app.features.selectors.assignments

import com.norletix.go_app.features.selectors.contacts.Contact

data class ContactSelection(val contact: Contact, val selected: Boolean = false)

/*
 * Holds the one contact detail event, Reload, as a sealed type.
 */
package com.norletix.go_app.features.contacts.presentation.detail

sealed class ContactDetailEvent {
    data object Reload  : ContactDetailEvent()
}

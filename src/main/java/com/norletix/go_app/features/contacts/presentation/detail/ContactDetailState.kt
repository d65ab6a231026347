/*
 * Screen states for contact details: loading, loaded or reloading with DetailData, or load error.
 */
package com.norletix.go_app.features.contacts.presentation.detail

sealed class ContactDetailState {
    data object Loading : ContactDetailState()
    class Details(val data: DetailData) : ContactDetailState()
    class Reloading(val data: DetailData) : ContactDetailState()
    data object LoadError : ContactDetailState()
}

/*
 * Contact form screen states: the form with its data, a new flag and an optional contact; a save
 * result with name and id; loading; or a load failure.
 */
package com.norletix.go_app.features.contacts.presentation.form

import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.views.compose.form.FormData

sealed class ContactFormState {
    class Form(
        val isNew: Boolean = false,
        val formData: FormData,
        val contact: Contact? = null
    ) : ContactFormState()
    class SaveSuccess(
        val successful: Boolean,
        val updatedName: String,
        val updateId: Int
    ) : ContactFormState()
    data object Loading : ContactFormState()
    data object LoadError : ContactFormState()
}

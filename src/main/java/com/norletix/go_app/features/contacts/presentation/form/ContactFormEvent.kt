/*
 * Contact form events: Reload carries no data, and Save carries the field map keyed by each
 * field's key.
 */
package com.norletix.go_app.features.contacts.presentation.form

import com.norletix.go_app.views.compose.form.FieldModel

sealed class ContactFormEvent {
    data object Reload : ContactFormEvent()
    class Save(val form: Map<String, FieldModel>) : ContactFormEvent()
}

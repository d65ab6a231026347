/*
 * Callback that passes a saved contact back to the form's host.
 */
package com.norletix.go_app.features.contacts.form

import com.norletix.go_app.models.contact.Contact

interface ContactFormFragmentListener {
    fun contactSaved(contact: Contact)
}

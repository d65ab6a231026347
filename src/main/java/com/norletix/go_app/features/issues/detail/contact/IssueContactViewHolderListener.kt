/*
 * Callback a contact row uses to report which contact was tapped.
 */
package com.norletix.go_app.features.issues.detail.contact

import com.norletix.go_app.models.contact.Contact

interface IssueContactViewHolderListener {
    fun onAssignedContactSelected(contact: Contact)
}

/*
 * Holds a nullable display name and avatar; the secondary constructor fills them from a Contact's
 * name and default image URL.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import com.norletix.go_app.models.contact.Contact

data class Assignee(val name: String?, val avatar: String?) {
    constructor(contact: Contact) : this(
        name = contact.name,
        avatar = contact.defaultImageUrl
    )
}

/*
 * Holds an optional contact together with its display fields, grouped by section header; each
 * section's fields keep their insertion order.
 */
package com.norletix.go_app.features.contacts.presentation.detail

import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.views.compose.form.DataFieldModel
import com.norletix.go_app.views.compose.form.SectionHeaderModel

class DetailData(
    val contact: Contact? = null,
    val fieldMap: Map<SectionHeaderModel, LinkedHashMap<String, DataFieldModel>>
)

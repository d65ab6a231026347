/*
 * Holds the state of a form field whose value is a list of contacts, adding a subtitle, a hint and
 * a multiselect flag to the FieldModel properties.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.selectors.contacts.Contact

/**
 * All constructor properties feed the generated equals, hashCode and copy; error is the only var,
 * so it can change on an existing instance, and value defaults to an empty list.
 */
data class ContactFieldModel(
   override val key: String,
   override val title: UiText? = null,
   override val titleResourceId: Int? = null,
   val subTitle: UiText? = null,
   val subTitleResourceId: Int? = null,
   override val description: UiText? = null,
   override val descriptionResourceId: Int? = null,
   override val required: Boolean = false,
   override val readonly: Boolean = false,
   override val disabled: Boolean = false,
   override var error: UiText? = null,
   override val value: List<Contact> = emptyList(),
   override val showTopDivider: Boolean = false,
   override val showBottomDivider: Boolean = false,
   override val sectionKey: String? = null,
   override val restricted: Boolean = false,
   val multiselect: Boolean = false,
   val hint: UiText? = null,
   val hintResourceId: Int? = null
) : FieldModel()

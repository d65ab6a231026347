/*
 * Holds a dropdown form field's settings as a data class extending FieldModel; because error is a
 * constructor var, changing it alters an existing instance's equality and hash.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * Only key lacks a default; values and keys start as empty lists, and hint defaults to a string
 * resource rather than null, unlike DateFieldModel's hint.
 */
data class DropdownFieldModel(
    override val key: String,
    override val title: UiText? = null,
    override val titleResourceId: Int? = null,
    override val description: UiText? = null,
    override val descriptionResourceId: Int? = null,
    override val required: Boolean = false,
    override val readonly: Boolean = false,
    override val disabled: Boolean = false,
    override var error: UiText? = null,
    override val value: String? = null,
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    val values: List<String> = emptyList(),
    val keys: List<String> = emptyList(),
    val hint: UiText? = UiText.StringResource(R.string.custom_field_dropdown_hint),
    /** Whether the field may show an error line. */
    val errorEnabled: Boolean = false,
) : FieldModel()

/*
 * Holds a date form field's settings as a data class extending FieldModel, so copy and equality
 * cover every constructor property, including the mutable error.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText

/**
 * Only key lacks a default; promptForTime, hint and errorEnabled extend the shared FieldModel
 * properties, and both flags start false.
 */
data class DateFieldModel(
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
    val promptForTime: Boolean = false,
    val hint: UiText? = null,
    /** Whether the field may show an error line. */
    val errorEnabled: Boolean = false,
) : FieldModel()

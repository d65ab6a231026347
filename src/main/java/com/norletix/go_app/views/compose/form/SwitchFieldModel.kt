/*
 * Holds the state of a boolean switch field in a form. It covers the FieldModel contract plus
 * errorEnabled. Title and description can each be given as UiText or as a resource id. Value
 * defaults to false, so a new switch starts off.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText

/**
 * Every property except errorEnabled overrides FieldModel. Since all but key have defaults, a
 * minimal instance needs only a key, and copy yields updated states.
 */
data class SwitchFieldModel(
    override val key: String,
    override val title: UiText? = null,
    override val titleResourceId: Int? = null,
    override val description: UiText? = null,
    override val descriptionResourceId: Int? = null,
    override val required: Boolean = false,
    override val readonly: Boolean = false,
    override val disabled: Boolean = false,
    override var error: UiText? = null,
    override val value: Boolean = false,
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    /** Whether the field may show an error line. */
    val errorEnabled: Boolean = false,
) : FieldModel()

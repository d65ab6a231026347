/*
 * Models a selector form field as a FieldModel. Unlike the section header, its value is Any? and
 * it is editable by default. selectionType and updatableType have no defaults, so every caller
 * must supply them.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText

/**
 * hint and hintResourceId are both optional, and nothing here requires either one.
 */
data class SelectorFieldModel(
    override val key: String,
    override val title: UiText? = null,
    override val titleResourceId: Int? = null,
    override val description: UiText? = null,
    override val descriptionResourceId: Int? = null,
    override val required: Boolean = false,
    override val readonly: Boolean = false,
    override val disabled: Boolean = false,
    override var error: UiText? = null,
    override val value: Any? = null,
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    val selectionType: SelectorFieldTypes,
    val updatableType: SelectorFieldUpdateableType,
    val hint: UiText? = null,
    val hintResourceId: Int? = null
) : FieldModel()

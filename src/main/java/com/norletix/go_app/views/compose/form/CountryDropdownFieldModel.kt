/*
 * Holds the state of one country dropdown form field as a data class, with every property
 * overriding FieldModel.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText

/**
 * Each property has a default except key, so only key is needed to build one; error is the only
 * var, so it can change after creation while the rest are set at construction.
 */
data class CountryDropdownFieldModel(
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
) : FieldModel()

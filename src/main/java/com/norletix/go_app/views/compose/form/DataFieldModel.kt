package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText

/**
 * Form field model that displays data, with optional icons and a click event.
 */
data class DataFieldModel(
    override val key: String,
    override val title: UiText? = null,
    override val titleResourceId: Int? = null,
    override val description: UiText? = null,
    override val descriptionResourceId: Int? = null,
    val descriptionTextColor: Int? = null,
    override val value: String? = null,
    override val required: Boolean = false,
    override val readonly: Boolean = true,
    override val disabled: Boolean = false,
    override var error: UiText? = null,
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    val allCaps: Boolean = true,
    val iconResId: Int? = null,
    val iconColor: Int? = null,
    val secondaryIconResId: Int? = null,
    val secondaryIconColor: Int? = null,
    val clickEventType: String? = null,
    val clickEventData: String? = null
) : FieldModel()

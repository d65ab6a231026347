/*
 * Models a form section header as a FieldModel whose value is narrowed to String?; it defaults to
 * read-only and all-caps text.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText

/**
 * Only error is a var, so it can change after construction, yet equals, hashCode and copy still
 * include it.
 */
data class SectionHeaderModel(
    override val key: String,
    override val title: UiText? = null,
    override val titleResourceId: Int? = null,
    override val description: UiText? = null,
    override val descriptionResourceId: Int? = null,
    override val value: String? = null,
    override val required: Boolean = false,
    override val readonly: Boolean = true,
    override val disabled: Boolean = false,
    override var error: UiText? = null,
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    val allCaps: Boolean = true
) : FieldModel()

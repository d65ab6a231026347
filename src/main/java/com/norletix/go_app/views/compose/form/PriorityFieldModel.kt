/*
 * Describes one form field whose value is an optional IssuePriority, as a data class built on
 * FieldModel. Only error is a var, so it can be set on an existing instance; other changes need a
 * copy.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.issues.domain.IssuePriority

/**
 * Each text, such as title, subtitle, description and hint, can come as a UiText or a resource id,
 * and both default to null.
 */
data class PriorityFieldModel(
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
    override val value: IssuePriority? = null,
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    val hint: UiText? = null,
    val hintResourceId: Int? = null,
) : FieldModel()

/*
 * Models a form field whose value is a list of Label items, adding a subtitle, a hint and a
 * multiselect flag to the members that FieldModel requires.
 */
package com.norletix.go_app.views.compose.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.selectors.labels.Label

/**
 * Each text comes as a UiText and a resource id, both null by default; value starts as an empty
 * list, multiselect starts false, and error is the only member that can change after construction.
 */
data class LabelFieldModel(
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
    override val value: List<Label> = listOf<Label>(),
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    val multiselect: Boolean = false,
    val hint: UiText? = null,
    val hintResourceId: Int? = null,
) : FieldModel()

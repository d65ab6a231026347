/*
 * Describes one text input in a form, filling the shared FieldModel properties by override and
 * adding text-specific settings: which kind of input it takes, a hint, the keyboard action and
 * whether an error line may appear. Title, description and hint can each be given as UiText or as
 * a resource id.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.ui.text.input.ImeAction

import com.norletix.go.common.ui.views.UiText

/**
 * Error is the only var, so it can be changed on an existing instance; like every constructor
 * property it also counts toward equals and copy.
 */
data class TextFieldModel(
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
    val type: TextFieldTypes = TextFieldTypes.SingleLine,
    val hint: UiText? = null,
    val hintResourceId: Int? = null,
    val imeAction: ImeAction = ImeAction.Next,
    /** Whether the field may show an error line. */
    val errorEnabled: Boolean = false,
) : FieldModel()

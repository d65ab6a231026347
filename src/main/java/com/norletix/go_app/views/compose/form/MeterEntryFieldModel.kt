/*
 * Holds the state of one meter-entry form field. The overridden properties fill the shared
 * FieldModel contract. The extra ones carry a validation result, a latest-value text, units, a
 * hint and keyboard settings.
 */
package com.norletix.go_app.views.compose.form

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValidationResult
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValue

/**
 * Because error and validity are var properties in the primary constructor, the generated equals,
 * hashCode and copy include them. Setting either one changes how the instance compares, and copy
 * carries over their current values. The keyboard defaults to decimal input with a Done action.
 */
data class MeterEntryFieldModel(
    override val key: String,
    override val title: UiText? = null,
    @StringRes override val titleResourceId: Int? = null,
    override val description: UiText? = null,
    @StringRes override val descriptionResourceId: Int? = null,
    override val required: Boolean = false,
    override val readonly: Boolean = false,
    override val disabled: Boolean = false,
    override var error: UiText? = null,
    override val value: MeterEntryValue? = null,
    override val showTopDivider: Boolean = false,
    override val showBottomDivider: Boolean = false,
    override val sectionKey: String? = null,
    override val restricted: Boolean = false,
    var validity: MeterEntryValidationResult? = null,
    val latest: UiText? = null,
    val units: String = "",
    val hint: UiText? = null,
    @StringRes val hintResourceId: Int? = null,
    val imeAction: ImeAction = ImeAction.Done,
    val keyboardType: KeyboardType = KeyboardType.Decimal,
): FieldModel()

/*
 * Assembles an ordered list of row models for a list-based form. Each Builder method appends one
 * model made by the matching companion factory, which picks the model class and its value type
 * (single line, uneditable, popover, selector, date, decimal, currency) and wraps plain strings in
 * UiText.DynamicString. Rows appear in the order the add calls are made. build() wraps the
 * collected list in a Form and, when there are at least two rows, clears the divider on the last
 * row.
 */
package com.norletix.go_app.features.parts.form

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormProfilePhotoViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
class Form private constructor(
    val items: List<ListData>,
) {
    /**
     * Collects rows as they are added; every add method returns this same builder so calls chain
     * and end with build().
     */
    @StabilityInferred(parameters = 0)
    class Builder {
        private val items: MutableList<ListData> = mutableListOf()

        fun addSingleLineTextField(
            key: String,
            label: UiText,
            value: UiText?,
            isRequired: Boolean = false,
            isEditable: Boolean = true,
        ): Builder = apply {
            // No hint is passed, so the text field has none. isEditable false keeps the row but
            // switches its value type to UNEDITABLE.
            items.add(buildTextField(key, label, value, isRequired = isRequired, isEditable = isEditable))
        }

        fun addDropdownField(
            key: String,
            label: UiText,
            value: String?,
            hint: UiText? = null,
            isEditable: Boolean = true,
            isRequired: Boolean = false,
        ): Builder = apply {
            // The arguments are positional and follow buildDropdownField's order (isRequired
            // before hint and isEditable), which differs from this method's own parameter order,
            // so reordering either list means changing this call too.
            items.add(buildDropdownField(key, label, value, isRequired, hint, isEditable))
        }

        fun addSelector(
            key: String,
            label: UiText,
            value: UiText?,
            hint: UiText? = null,
            isRequired: Boolean = false,
        ): Builder = apply {
            items.add(buildSelectorField(key, label, value, hint, isRequired = isRequired))
        }

        /**
         * The default hint is 0.0 run through formatNumber, the same formatter buildNumericField
         * applies to a stored value.
         */
        fun addNumericTextField(
            key: String,
            label: UiText,
            value: Double?,
            hint: UiText? = UiText.DynamicString(0.0.formatNumber()),
            isRequired: Boolean = false,
        ): Builder = apply {
            items.add(buildNumericField(key, label, value, hint, isRequired))
        }

        fun addCheckboxField(
            key: String,
            label: String,
            description: String?,
            isChecked: Boolean = false,
            isEditable: Boolean = true,
            isRequired: Boolean = false,
        ): Builder = apply {
            // The label is wrapped in a DynamicString inside buildCheckboxField, while the
            // description goes on as a raw String subtitle.
            items.add(buildCheckboxField(key, label, description, isChecked, isEditable, isRequired))
        }

        fun addProfilePhoto(
            key: String,
            imageUrl: String? = null,
        ): Builder = apply {
            items.add(buildProfilePhoto(key, imageUrl))
        }

        fun addDateField(
            key: String,
            label: String,
            description: String?,
            value: String?,
            hint: UiText? = null,
            isEditable: Boolean = true,
            isRequired: Boolean = false,
        ): Builder = apply {
            // buildDateField takes isRequired before isEditable, the reverse of this method's
            // parameters, so the positional order here matters.
            items.add(buildDateField(key, label, description, value, hint, isRequired, isEditable))
        }

        fun addSectionHeader(
            label: UiText,
        ): Builder = apply {
            items.add(buildSectionHeader(label))
        }

        /**
         * The hint default can use currencySymbol because Kotlin evaluates defaults left to right;
         * it is 0.0 formatted by toCurrencyString with that symbol.
         */
        fun addCurrencyTextField(
            key: String,
            label: UiText,
            currencySymbol: String,
            value: Double?,
            hint: UiText? = UiText.DynamicString(0.0.toCurrencyString(currencySymbol)),
            isRequired: Boolean = false,
        ): Builder = apply {
            // The value is turned into a currency string here, before the factory, so
            // buildCurrencyField only wraps it; a null value stays null.
            items.add(buildCurrencyField(key, label, currencySymbol, value?.toCurrencyString(currencySymbol), hint, isRequired))
        }

        fun addInfoField(
            key: String,
            title: UiText,
            subtitle: UiText? = null,
            value: UiText? = null,
            isRequired: Boolean = false,
        ): Builder = apply {
            // value comes last in this method but goes after isRequired in the call to match
            // buildInfoField's positional parameters.
            items.add(buildInfoField(key, title, subtitle, isRequired, value))
        }

        fun addGenericField(
            key: String,
            icon: Int,
            titleResourceId: Int,
            description: String,
        ): Builder = apply {
            // The factory turns titleResourceId into a UiText.StringResource; the description
            // stays a plain String.
            items.add(buildGenericField(key, icon, titleResourceId, description))
        }

        fun build(): Form {
            val form = Form(items)
            // The size check keeps last() from throwing on an empty list and leaves a lone row's
            // divider as it is. With photo, header and checkbox rows, only the checkbox row loses
            // its divider.
            if (form.items.size > 1) {
                removeLastDivider(form)
            }
            return form
        }

        /**
         * Only FormViewHolder, FormSwitchViewHolder and FormInlineViewHolder models are handled;
         * any other last row, such as a section header or profile photo, matches no branch and no
         * divider changes. The model is changed in place, so the Form's list holds the change.
         */
        private fun removeLastDivider(form: Form) {
            val lastItem = form.items.last()
            when (lastItem) {
                is FormViewHolder.Model -> lastItem.showDivider = false
                is FormSwitchViewHolder.Model -> lastItem.showDivider = false
                is FormInlineViewHolder.Model -> lastItem.showDivider = false
            }
        }
    }

    /**
     * Factories that can also be called without a Builder; error and showDivider are parameters
     * here that no Builder method ever sets.
     */
    companion object {

        /**
         * error, when given, becomes a DynamicString; isEditable only chooses between
         * SINGLE_LINE_TEXT and UNEDITABLE.
         */
        fun buildTextField(
            key: String,
            label: UiText? = null,
            value: UiText? = null,
            hint: UiText? = null,
            error: String? = null,
            showDivider: Boolean = true,
            isRequired: Boolean = false,
            isEditable: Boolean = true,
        ) = FormViewHolder.Model(
            key = key,
            label = label,
            isRequired = isRequired,
            value = value,
            hint = hint,
            validValueType = if (isEditable)
                FormViewHolder.ValueType.SINGLE_LINE_TEXT
            else
                FormViewHolder.ValueType.UNEDITABLE,
            error = error?.let { UiText.DynamicString(it) },
            showDivider = showDivider,
        )

        fun buildDropdownField(
            key: String,
            label: UiText,
            value: String?,
            isRequired: Boolean,
            hint: UiText?,
            isEditable: Boolean,
        ): FormViewHolder.Model {
            // Neither error nor showDivider is passed, so both take whatever defaults
            // FormViewHolder.Model declares.
            return FormViewHolder.Model(
                key = key,
                label = label,
                isRequired = isRequired,
                value = value?.let { UiText.DynamicString(it) },
                hint = hint,
                validValueType = if (isEditable)
                    FormViewHolder.ValueType.POPOVER
                else FormViewHolder.ValueType.UNEDITABLE,
            )
        }

        /**
         * The value type is always SELECTOR; unlike the text and dropdown factories there is no
         * uneditable variant.
         */
        fun buildSelectorField(
            key: String,
            label: UiText? = null,
            value: UiText? = null,
            hint: UiText? = null,
            error: String? = null,
            isRequired: Boolean = false,
            showDivider: Boolean = true,
        ) = FormViewHolder.Model(
            key = key,
            label = label,
            isRequired = isRequired,
            value = value,
            hint = hint,
            validValueType = FormViewHolder.ValueType.SELECTOR,
            error = error?.let { UiText.DynamicString(it) },
            showDivider = showDivider,
        )

        /**
         * The value is formatted with formatNumber and then wrapped, so a null value gives a null
         * selectedValue; the row is always NUMBER_DECIMAL.
         */
        fun buildNumericField(
            key: String,
            label: UiText,
            value: Double? = null,
            hint: UiText? = null,
            isRequired: Boolean = false,
        ) = FormInlineViewHolder.Model(
            key = key,
            title = label,
            selectedValue = value?.formatNumber()?.let { UiText.DynamicString(it) },
            hint = hint,
            required = isRequired,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
        )

        fun buildCheckboxField(
            key: String,
            label: String?,
            description: String?,
            isChecked: Boolean,
            isEditable: Boolean,
            isRequired: Boolean = false,
        ) = FormSwitchViewHolder.Model(
            key = key,
            title = label?.let { UiText.DynamicString(it) },
            subtitle = description,
            isChecked = isChecked,
            editable = isEditable,
            required = isRequired,
        )

        fun buildProfilePhoto(
            key: String,
            imageUrl: String? = null,
        ) = FormProfilePhotoViewHolder.Model(
            key = key,
            profileUrl = imageUrl,
        )

        /**
         * Each nullable string is wrapped in a DynamicString only when present; isEditable false
         * gives UNEDITABLE instead of DATE.
         */
        fun buildDateField(
            key: String,
            label: String?,
            description: String?,
            value: String?,
            hint: UiText?,
            isRequired: Boolean,
            isEditable: Boolean,
        ) = FormInlineViewHolder.Model(
            key = key,
            title = label?.let { UiText.DynamicString(it) },
            subtitle = description?.let { UiText.DynamicString(it) },
            selectedValue = value?.let { UiText.DynamicString(it) },
            valueType = if (isEditable) {
                FormInlineViewHolder.ValueType.DATE
            } else {
                FormInlineViewHolder.ValueType.UNEDITABLE
            },
            hint = hint,
            required = isRequired,
        )

        fun buildSectionHeader(
            label: UiText,
        ) = SectionHeaderViewHolder.Model(label = label)

        /**
         * No Builder method adds this header, so callers place it in a list themselves.
         */
        fun buildBoldedSectionHeader(
            resId: Int,
        ) = BoldedSectionHeaderViewHolder.Model("", resId)

        /**
         * Expects value already formatted, as addCurrencyTextField passes it; currencySymbol is
         * also stored on the model alongside the NUMBER_CURRENCY type.
         */
        fun buildCurrencyField(
            key: String,
            label: UiText,
            currencySymbol: String,
            value: String? = null,
            hint: UiText? = null,
            isRequired: Boolean = false,
        ) = FormInlineViewHolder.Model(
            key = key,
            title = label,
            selectedValue = value?.let { UiText.DynamicString(it) },
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY,
            hint = hint,
            required = isRequired,
            currencySymbol = currencySymbol,
        )

        /**
         * The value type is NONE, and value is used as given with no formatting.
         */
        fun buildInfoField(
            key: String,
            title: UiText? = null,
            subtitle: UiText? = null,
            required: Boolean = false,
            value: UiText? = null,
        ) = FormInlineViewHolder.Model(
            key = key,
            title = title,
            subtitle = subtitle,
            selectedValue = value,
            valueType = FormInlineViewHolder.ValueType.NONE,
            required = required,
        )
        /**
         * Builds a ListViewHolder.FormModel rather than a form view holder model, so build() never
         * clears a divider for it.
         */
        fun buildGenericField(
            key: String,
            icon: Int,
            titleResourceId: Int,
            description: String,
        ) = ListViewHolder.FormModel(
            key = key,
            icon = icon,
            title = UiText.StringResource(titleResourceId),
            detailTextContent = description,
        )
    }
}

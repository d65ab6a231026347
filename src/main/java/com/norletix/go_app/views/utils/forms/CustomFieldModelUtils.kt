/*
 * Builds form field models for custom fields and turns form keys back into the custom field's own
 * key. generateCustomFieldModel picks a model by data type. A checkbox becomes a switch. Dates and
 * dropdowns become pickers when editable and disabled text fields otherwise, and any other type
 * becomes a single-line text field. Each model's key is the CUSTOM_FIELD key and the field key
 * joined by an underscore, and parseOriginalCustomFieldKey strips that prefix again along with a
 * trailing data type suffix.
 */
package com.norletix.go_app.views.utils.forms

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.views.compose.form.DateFieldModel
import com.norletix.go_app.views.compose.form.DropdownFieldModel
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.SwitchFieldModel
import com.norletix.go_app.views.compose.form.TextFieldModel
import com.norletix.go_app.views.compose.form.TextFieldTypes

class CustomFieldModelUtils {
    companion object {
        fun generateCustomFieldModel(model: CustomFieldable?, customField: CustomField): FieldModel {
            val value = model?.formattedCustomFieldValue(customField)
            // For a field key "model_year" this gives "custom_field_model_year". A null field key
            // yields the text "null" after the underscore.
            val key = "${FormKey.CUSTOM_FIELD.key}_${customField.key}"
            // A null flag counts as false, so a read-only field is never marked required even when
            // the field itself is required.
            val required = customField.required == true && customField.canUpdate == true
            // A null canUpdate counts as not editable. Every model sets errorEnabled to the
            // negation of this flag.
            val disabled = customField.canUpdate != true

            // A checkbox is on only when the formatted value is "yes" in any letter case, so a
            // null value gives off. Its title stays null when the label is null, while other
            // branches fall back to "--".
            if (customField.dataType == CustomField.DataType.CHECKBOX.type) {
                val title = customField.label?.toUiText()
                val desc = customField.description?.toUiText()
                return SwitchFieldModel(
                    key = key,
                    title = title,
                    description = desc,
                    required = required,
                    disabled = customField.canUpdate != true,
                    value = value?.lowercase() == "yes",
                    errorEnabled = !disabled
                )
            }

            if (customField.dataType == CustomField.DataType.DATE.type) {
                // A read-only date is shown as a disabled text field holding the formatted value
                // instead of a date picker.
                if (customField.canUpdate == true) {
                    val title = (customField.label ?: "--").toUiText()
                    val desc = customField.description?.toUiText()
                    return DateFieldModel(
                        key = key,
                        title = title,
                        description = desc,
                        required = required,
                        value = value,
                        errorEnabled = !disabled
                    )
                } else {
                    val title = (customField.label ?: "--").toUiText()
                    val desc = customField.description?.toUiText()
                    return TextFieldModel(
                        key = key,
                        title = title,
                        description = desc,
                        required = required,
                        disabled = true,
                        value = value,
                        errorEnabled = !disabled
                    )
                }
            }

            if (customField.dataType == CustomField.DataType.DROPDOWN.type) {
                if (customField.canUpdate == true) {
                    // When customField.values is null the list stays empty and no "none" entry is
                    // added.
                    val values = buildList {
                        customField.values?.let { customFieldValues ->
                            val noneOption = AlviVioApplication.applicationContext().getString(R.string.none)
                            // The localized "none" entry goes first, so an editable dropdown
                            // offers a choice with no value ahead of the field's own options.
                            add(noneOption)
                            addAll(customFieldValues)
                        }
                    }
                    val title = (customField.label ?: "--").toUiText()
                    val desc = customField.description?.toUiText()
                    return DropdownFieldModel(
                        key = key,
                        title = title,
                        description = desc,
                        required = required,
                        value = value,
                        values = values,
                        errorEnabled = !disabled
                    )
                } else {
                    // A read-only dropdown shows its current value as disabled text, the same way
                    // a read-only date does.
                    val title = (customField.label ?: "--").toUiText()
                    val desc = customField.description?.toUiText()
                    return TextFieldModel(
                        key = key,
                        title = title,
                        description = desc,
                        required = required,
                        disabled = true,
                        value = value,
                        errorEnabled = !disabled
                    )
                }
            }

            // This is the fallback for every data type not handled above, including unknown or
            // null types.
            val title = (customField.label ?: "--").toUiText()
            val desc = customField.description?.toUiText()
            return TextFieldModel(
                key = key,
                title = title,
                description = desc,
                required = required,
                value = value,
                disabled = customField.canUpdate != true,
                errorEnabled = !disabled,
                type = TextFieldTypes.SingleLine
            )
        }

        /**
         * Remove all prefixes/suffixes from the input key to obtain the original key for the model.
         */
        fun parseOriginalCustomFieldKey(
            key: String,
            prefix: String = "${FormKey.CUSTOM_FIELD.key}_",
            suffixes: List<String> = CustomField.DataType.entries.map { it.type }
        ): String {
            // Remove the custom field prefix
            if (!key.startsWith(prefix)) return key
            // Only keys carrying the prefix are cleaned. Any other key is returned unchanged at
            // the check above.
            var cleanedKey = key.removePrefix(prefix)
            // Remove all suffixes
            suffixes.forEach { suffix ->
                if (cleanedKey.endsWith(suffix)) {
                    // The check matches the bare type string, but only the type with a leading
                    // underscore is removed. For a type T, "custom_field_year_T" becomes "year",
                    // while a key ending in T without the underscore stays as it is.
                    cleanedKey = "${cleanedKey.removeSuffix("_$suffix")}"
                }
            }
            return cleanedKey
        }
    }

    /**
     * CUSTOM_FIELD serves as a prefix joined with an underscore to each field's key. The other
     * entries are used as keys on their own.
     */
    enum class FormKey(val key: String) {
        // custom_field_{key}
        CUSTOM_FIELD("custom_field"),
        ADD_PHOTOS("images"),
        ADD_DOCUMENTS("documents"),
        @Suppress("unused")
        ADD_COMMENTS("comments"),
    }
}

/*
 * Turns an object into editable form data and writes edited form data back into it. The supplied
 * FormMapper handles the object's own fields. GoForms adds a section of dynamic custom fields when
 * the object is CustomFieldable. buildForm starts from the mapper's map, adds a section header,
 * then adds one field model per custom field, picking a switch, date, dropdown or text model by
 * data type. updateFromForm lets the mapper apply its fields first, then copies custom-field
 * entries into the object's customFields map, stripping the key prefix that buildForm added.
 */
package com.norletix.go_app.core.arch.forms

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.features.contacts.ContactKey
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.views.compose.form.DateFieldModel
import com.norletix.go_app.views.compose.form.DropdownFieldModel
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData
import com.norletix.go_app.views.compose.form.SectionHeaderModel
import com.norletix.go_app.views.compose.form.SwitchFieldModel
import com.norletix.go_app.views.compose.form.TextFieldModel
import com.norletix.go_app.views.compose.form.TextFieldTypes

class GoForms<T>(
    private val mapper: FormMapper<T>
): Forms<T> {
    companion object {
        /**
         * Key of the custom-field section header; every generated custom field model names it as
         * its sectionKey, so the fields group under that header.
         */
        const val CUSTOM_FIELD_SELECTION = "customfieldsection"
    }

    enum class CustomFieldFormKey(val key: String) {
        CUSTOM_FIELD("custom_field"),
        ADD_PHOTOS("images"),
        ADD_DOCUMENTS("documents"),
        ADD_COMMENTS("comments")
    }

    /**
     * Builds one field model for a custom field, filled with the object's current value as
     * formatted by formattedCustomFieldValue; a null model leaves the value null.
     */
    private fun generateCustomFieldModel(
        model: CustomFieldable?,
        customField: CustomField
    ): FieldModel {
        val originalValue = model?.formattedCustomFieldValue(customField)
        // Prefixes the custom field key, e.g. key "color" becomes "custom_field_color", which
        // parseOriginalCustomFieldKey later strips back to "color".
        val key = "${CustomFieldFormKey.CUSTOM_FIELD.key}_${customField.key}"
        // Nullable flags count as false, so a field is required only when both required and
        // canUpdate are true, and a field that cannot be updated is never marked required.
        val isRequired = customField.required == true && customField.canUpdate == true
        val isDisabled = customField.canUpdate != true
        return when (customField.dataType) {
            CustomField.DataType.CHECKBOX.type -> {
                // A checkbox is on only when the formatted value is "yes" in any letter case; a
                // null value or any other text gives false.
                SwitchFieldModel(
                    key = key,
                    title = customField.label?.toUiText(),
                    description = customField.description?.toUiText(),
                    value = originalValue?.lowercase() == "yes",
                    required = isRequired,
                    disabled = customField.canUpdate != true,
                    readonly = isDisabled,
                    sectionKey = CUSTOM_FIELD_SELECTION
                )
            }

            CustomField.DataType.DATE.type -> {
                // Only editable dates get a date field; otherwise the value is shown in a
                // read-only text field, with "--" standing in for a missing label.
                if (customField.canUpdate == true) {
                    DateFieldModel(
                        key = key,
                        title = (customField.label ?: "--").toUiText(),
                        description = customField.description?.toUiText(),
                        value = originalValue,
                        required = isRequired,
                        disabled = isDisabled,
                        readonly = isDisabled,
                        hint = UiText.StringResource(R.string.custom_field_date_hint),
                        sectionKey = CUSTOM_FIELD_SELECTION
                    )
                } else {
                    TextFieldModel(
                        key = key,
                        title = (customField.label ?: "--").toUiText(),
                        description = customField.description?.toUiText(),
                        value = originalValue,
                        required = isRequired,
                        disabled = isDisabled,
                        readonly = true,
                        sectionKey = CUSTOM_FIELD_SELECTION
                    )
                }
            }

            CustomField.DataType.DROPDOWN.type -> {
                // Editable dropdowns copy the allowed values into a fresh list, which stays empty
                // when values is null; non-editable dropdowns fall back to a text field.
                if (customField.canUpdate == true) {
                    val dropdownValues: ArrayList<String> = arrayListOf()
                    customField.values?.let { dropdownValues.addAll(it) }
                    DropdownFieldModel(
                        key = key,
                        title = UiText.DynamicString(customField.label ?: "--"),
                        description = customField.description?.toUiText(),
                        value = originalValue,
                        required = isRequired,
                        readonly = isDisabled,
                        values = dropdownValues,
                        sectionKey = CUSTOM_FIELD_SELECTION
                    )
                } else {
                    TextFieldModel(
                        key = key,
                        title = UiText.DynamicString(customField.label ?: "--"),
                        description = customField.description?.toUiText(),
                        value = originalValue,
                        required = isRequired,
                        disabled = isDisabled,
                        readonly = isDisabled,
                        sectionKey = CUSTOM_FIELD_SELECTION
                    )
                }
            }

            else -> {
                // Any other data type, including a null one, becomes a single-line text field.
                TextFieldModel(
                    key = key,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    description = customField.description?.toUiText(),
                    type = TextFieldTypes.SingleLine,
                    value = originalValue,
                    required = isRequired,
                    disabled = customField.canUpdate != true,
                    hint = UiText.StringResource(R.string.custom_field_text_hint),
                    readonly = isDisabled,
                    sectionKey = CUSTOM_FIELD_SELECTION
                )
            }
        }
    }

    /**
     * Reverses the prefix added in generateCustomFieldModel: "custom_field_color" gives "color",
     * and a key without the prefix comes back unchanged.
     */
    private fun parseOriginalCustomFieldKey(
        key: String,
        customFieldKey: String = CustomFieldFormKey.CUSTOM_FIELD.key + "_"
    ) = if (key.startsWith(customFieldKey)) key.removePrefix(customFieldKey) else key


    override fun buildForm(obj: T, customFields: List<CustomField>): FormData {
        val map: MutableMap<String, FieldModel> = mapper.objectToFormMap(obj)

        // Custom fields are added only when the list is non-empty and the object can hold them;
        // otherwise the form holds just the mapper's fields.
        if (customFields.isNotEmpty() && obj is CustomFieldable) {
            val sectionHeaderModel = SectionHeaderModel(
                key = CUSTOM_FIELD_SELECTION,
                titleResourceId = R.string.custom_fields_plain_text
            )
            // The header is inserted before the fields; any custom field whose generated key
            // equals an existing key replaces that entry.
            map[sectionHeaderModel.key] = sectionHeaderModel
            customFields.forEach {
                val model = generateCustomFieldModel(obj, it)
                map[model.key] = model
            }
        }
        return FormData(map = map)
    }

    /**
     * Applies the mapper's own fields first, then walks every form entry to copy custom-field
     * values.
     */
    override fun updateFromForm(obj: T, formData: FormData) {
        mapper.formDataToObject(obj, formData)

        if (obj is CustomFieldable) {
            formData.map.entries.forEach { entry ->
                if (entry.key.contains(ContactKey.CUSTOM_FIELD.key)) {
                    // Text and date values are read as nullable strings and switch values as
                    // nullable booleans; every other model passes its value through unchanged.
                    val value: Any? = when (entry.value) {
                        is TextFieldModel -> (entry.value.value as String?)
                        is DateFieldModel -> (entry.value.value as String?)
                        is SwitchFieldModel -> (entry.value.value as Boolean?)
                        else -> entry.value.value
                    }
                    // Stores the value under the unprefixed key; if customFields is null, the safe
                    // call skips the write and the value is dropped.
                    obj.customFields?.put(parseOriginalCustomFieldKey(entry.key), value)
                }
            }
        }
    }
}

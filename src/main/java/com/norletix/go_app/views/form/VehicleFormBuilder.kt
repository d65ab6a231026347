/*
 * Builds the row models that vehicle forms display: a section header, counter rows for photos,
 * documents and comments, and one row for each custom field, chosen by the field's data type. When
 * a list is null, its counter row shows "0". A custom field becomes a switch, a date entry, a
 * popover, or a single-line text row, and it is uneditable unless canUpdate is exactly true. Row
 * keys are made from the FormKey strings.
 */
package com.norletix.go_app.views.form

import com.norletix.go.common.ui.views.UiText
import android.view.inputmethod.EditorInfo
import com.norletix.go_app.R
import com.norletix.go_app.models.BaseModel
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.document.Document
import com.norletix.go_app.models.image.Image
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder

abstract class VehicleFormBuilder<T> {
    /**
     * A null header gives a header model with a null title.
     */
    fun generateSectionHeaderModel(header: Int?): SectionHeaderViewHolder.Model {
        return SectionHeaderViewHolder.Model(
            title = header?.let { UiText.StringResource(it) }
        )
    }

    /**
     * Counts every image. When the list is null, the description is "0".
     */
    fun generateAddPhotos(images: MutableList<Image>?): ListViewHolder.Model {
        return ListViewHolder.FormModel(
            FormKey.ADD_PHOTOS.key,
            icon = R.drawable.ic_line_images,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_add_photos),
            description = images?.count()?.toString() ?: "0"
        )
    }

    fun generateAddDocuments(documents: MutableList<Document>?): ListViewHolder.Model {
        return ListViewHolder.FormModel(
            FormKey.ADD_DOCUMENTS.key,
            icon = R.drawable.ic_page_content,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_add_documents),
            description = documents?.count()?.toString() ?: "0"
        )
    }

    /**
     * Only comments whose destroy flag is false are counted, so three comments with one marked
     * destroy show "2".
     */
    fun generateAddComments(comments: MutableList<Comment>?): ListViewHolder.Model {
        return ListViewHolder.FormModel(
            FormKey.ADD_COMMENTS.key,
            icon = R.drawable.ic_line_comment,
            title = UiText.StringResource(R.string.fragment_fuel_entry_form_add_comments),
            description = comments?.count { !it.destroy }?.toString() ?: "0"
        )
    }

    /**
     * Keeps the order of customFields. An empty list gives an empty result.
     */
    fun generateCustomFieldsListItems(
        model: BaseModel<T>?,
        customFields: List<CustomField>
    ): ArrayList<BaseFormModel> {
        val customFieldListItems = arrayListOf<BaseFormModel>()
        customFields.forEach { customField ->
            val customFieldListItem = generateCustomFieldModel(model, customField)
            customFieldListItems.add(customFieldListItem)
        }
        return customFieldListItems
    }

    fun generateCustomFieldModel(model: BaseModel<T>?, customField: CustomField): BaseFormModel {
        // A null model gives a null value, which leaves the switch unchecked and the other row
        // types without a value.
        val value = model?.formattedCustomFieldValue(customField)
        // For example, a field with key abc and data type xyz gets the key custom_field_abc_xyz.
        val customFieldKey = FormKey.CUSTOM_FIELD.key + "_" + customField.key + "_" + customField.dataType
        // The switch is checked when the value equals "yes" ignoring case, so "Yes" and "YES"
        // count while "no" or null do not. Unlike the other row types, the title stays null when
        // the label is null.
        return if (customField.dataType == CustomField.DataType.CHECKBOX.type) {
            FormSwitchViewHolder.Model(
                title = customField.label?.let { UiText.DynamicString(it) },
                subtitle = customField.description,
                key = customFieldKey,
                isChecked = value?.lowercase() == "yes",
                isEnabled = customField.canUpdate == true
            )

        } else {
            // Date fields use inline date entry, and a missing label is shown as "--".
            if (customField.dataType == CustomField.DataType.DATE.type) {
                FormInlineViewHolder.Model(
                    title = UiText.DynamicString(customField.label ?: "--"),
                    subtitle = customField.description,
                    selectedValue = value,
                    hintResourceId = R.string.fragment_fuel_entry_form_enter_date_hint,
                    required = false,
                    key = customFieldKey,
                    valueType = if (customField.canUpdate == true) FormInlineViewHolder.ValueType.DATE else FormInlineViewHolder.ValueType.UNEDITABLE
                )
            } else if (customField.dataType == CustomField.DataType.DROPDOWN.type) {
                // Dropdown fields open a popover when they can be updated.
                FormViewHolder.Model(
                    title = UiText.DynamicString(customField.label ?: "--"),
                    required = false,
                    value = value,
                    hintResourceId = R.string.fragment_fuel_entry_form_select_hint,
                    key = customFieldKey,
                    valueType = if (customField.canUpdate == true) FormViewHolder.ValueType.POPOVER else FormViewHolder.ValueType.UNEDITABLE
                )
            } else {
                // Every other data type falls back to a single-line text row whose keyboard shows
                // a Done action.
                FormViewHolder.Model(
                    title = UiText.DynamicString(customField.label ?: "--"),
                    required = false,
                    value = value,
                    key = customFieldKey,
                    valueType = if (customField.canUpdate == true) FormViewHolder.ValueType.SINGLE_LINE_TEXT else FormViewHolder.ValueType.UNEDITABLE,
                    keyboardAction = EditorInfo.IME_ACTION_DONE
                )
            }
        }
    }

    /**
     * CUSTOM_FIELD serves only as a prefix for custom field row keys. The other three are used as
     * complete keys for the counter rows.
     */
    enum class FormKey(val key: String) {
        CUSTOM_FIELD("custom_field"),
        ADD_PHOTOS("images"),
        ADD_DOCUMENTS("documents"),
        ADD_COMMENTS("comments")
    }
}

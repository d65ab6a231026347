/*
 * Builds the list row models for a form: section headers, attachment rows showing counts of
 * photos, documents and comments, and one row per custom field. Each row is tagged with a key
 * string built from FormKey. A custom field row's type depends on the field's data type. Whether
 * it is editable and required depends on its canUpdate and required flags. Results are plain
 * ListData lists that a caller concatenates with its own rows.
 */
package com.norletix.go_app.views.form

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.util.Locale

abstract class FormBuilder<T> {
    /**
     * Key strings used to tag rows; CUSTOM_FIELD serves only as a prefix that
     * generateCustomFieldModel extends with the field's key and data type.
     */
    enum class FormKey(val key: String) {
        CUSTOM_FIELD("custom_field"),
        ADD_PHOTOS("images"),
        ADD_DOCUMENTS("documents"),
        ADD_COMMENTS("comments")
    }

    fun generateAddPhotos(images: List<Image>?): ListViewHolder.Model {
        // Counts only images not flagged destroy, so a list of three with one flagged shows "2"; a
        // null list shows "0".
        val photos = images?.count { image -> !image.destroy } ?: 0

        return ListViewHolder.FormModel(
            key = FormKey.ADD_PHOTOS.key,
            icon = R.drawable.ic_line_images,
            title = UiText.StringResource(R.string.attachable_form_add_photos),
            description = photos.toString(),
        )
    }

    fun generateAddDocuments(documents: List<Document>?): ListViewHolder.Model {
        // Same counting as photos: documents flagged destroy are left out and a null list gives 0.
        val allDocuments = documents?.count { document -> !document.destroy } ?: 0

        return ListViewHolder.FormModel(
            key = FormKey.ADD_DOCUMENTS.key,
            icon = R.drawable.ic_page_content,
            title = UiText.StringResource(R.string.attachable_form_add_documents),
            description = allDocuments.toString(),
        )
    }

    fun generateAddComments(comments: List<Comment>?): ListViewHolder.Model {
        // Comments flagged destroy are left out of the count, and a null list gives 0.
        val addComments = comments?.count { comment -> !comment.destroy } ?: 0

        return ListViewHolder.FormModel(
            key = FormKey.ADD_COMMENTS.key,
            icon = R.drawable.ic_line_comment,
            title = UiText.StringResource(R.string.attachable_form_add_comments),
            description = addComments.toString(),
        )
    }

    fun generateCustomFieldModel(model: CustomFieldable?, customField: CustomField): BaseFormModel {
        // Null when no model is given, which leaves the row empty or unchecked.
        val value = model?.formattedCustomFieldValue(customField)
        // A field with key color yields custom_field_color_ followed by its data type, so two
        // fields differing only in type get distinct keys.
        val key = "${FormKey.CUSTOM_FIELD.key}_${customField.key}_${customField.dataType}"
        // A null flag counts as false, so a field is marked required only when it is both required
        // and updatable; read-only fields are never required.
        val required = customField.required == true && customField.canUpdate == true

        return when (customField.dataType) {
            // Checked only when the formatted value is "yes" in any letter case; Locale.ROOT keeps
            // lowercasing independent of the device locale, and a null value leaves it unchecked.
            CustomField.DataType.CHECKBOX.type -> {
                FormSwitchViewHolder.Model(
                    key = key,
                    title = customField.label?.let { label -> UiText.DynamicString(label) },
                    subtitle = customField.description,
                    isChecked = value?.lowercase(Locale.ROOT) == "yes",
                    editable = customField.canUpdate == true,
                    required = required,
                )
            }

            CustomField.DataType.DATE.type -> {
                // Unlike the checkbox row, whose title is null without a label, this and the other
                // rows fall back to "--".
                FormInlineViewHolder.Model(
                    key = key,
                    valueType = if (customField.canUpdate == true) {
                        FormInlineViewHolder.ValueType.DATE
                    } else {
                        FormInlineViewHolder.ValueType.UNEDITABLE
                    },
                    hintResourceId = R.string.fragment_fuel_entry_form_enter_date_hint,
                    title = UiText.DynamicString(customField.label ?: "--"),
                    subtitle = customField.description,
                    selectedValue = value,
                    required = required,
                )
            }

            CustomField.DataType.DROPDOWN.type -> {
                // Editable dropdowns open a popover; fields that cannot be updated show as
                // uneditable.
                FormViewHolder.Model(
                    key = key,
                    valueType = if (customField.canUpdate == true) {
                        FormViewHolder.ValueType.POPOVER
                    } else {
                        FormViewHolder.ValueType.UNEDITABLE
                    },
                    title = UiText.DynamicString(customField.label ?: "--"),
                    hintResourceId = R.string.fragment_fuel_entry_form_select_hint,
                    value = value,
                    required = required,
                )
            }

            else -> {
                // Every data type not matched above, including unknown ones, becomes a single-line
                // text row.
                FormViewHolder.Model(
                    key = key,
                    valueType = if (customField.canUpdate == true) {
                        FormViewHolder.ValueType.SINGLE_LINE_TEXT
                    } else {
                        FormViewHolder.ValueType.UNEDITABLE
                    },
                    title = UiText.DynamicString(customField.label ?: "--"),
                    value = value,
                    required = required,
                    keyboardAction = 6,
                )
            }
        }
    }

    fun generateAttachments(model: Attachable?): List<ListData> {
        // Rows come in a fixed order: header, photos, documents, comments; a null model gives
        // three rows with zero counts.
        return listOf(
            generateSectionHeaderModel(header = R.string.attachments_plain_text),
            generateAddPhotos(model?.images),
            generateAddDocuments(model?.documents),
            generateAddComments(model?.comments),
        )
    }

    fun generateCustomFieldsListItems(model: CustomFieldable?, customFields: List<CustomField>): ArrayList<ListData> {
        // An empty field list returns an empty list with no header; otherwise rows follow the
        // order of customFields.
        return arrayListOf<ListData>().also { items ->
            if (customFields.isNotEmpty()) {
                items.add(generateSectionHeaderModel(header = R.string.custom_fields_plain_text))
            }
            customFields.map { items.add(generateCustomFieldModel(model, it)) }
        }
    }

    fun generateSectionHeaderModel(
        header: Int? = null,
        preferences: List<Preference<String>> = emptyList(),
        backgroundColorId: Int? = null,
    ): SectionHeaderViewHolder.Model {
        // With all defaults the header has no title, no preferences and no background color.
        return SectionHeaderViewHolder.Model(
            title = header?.let { UiText.StringResource(it) },
            preferences = preferences,
            backgroundColorId = backgroundColorId,
        )
    }
}

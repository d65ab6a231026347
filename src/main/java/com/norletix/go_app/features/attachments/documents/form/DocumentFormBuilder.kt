/*
 * Builds the editable rows of a document form: a name field and a description field, both optional
 * single-line text, filled from the given document. Each row carries a FormKey string, and that
 * string comes back with every edit the form reports.
 */
package com.norletix.go_app.features.attachments.documents.form

import android.view.inputmethod.EditorInfo
import com.norletix.go.common.model.Document
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class DocumentFormBuilder @Inject constructor() : FormBuilder<Document>() {

    /**
     * With a null document both rows start with a null value, for creating a new document. With a
     * document, they show its current name and description.
     */
    fun buildForm(document: Document?): ArrayList<ListData> {
        return arrayListOf<ListData>(
            FormViewHolder.Model(
                key = FormKey.Name.key,
                labelResId = UiText.StringResource(R.string.name_plain_text),
                required = false,
                value = if (document != null) document.name else null,
                valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
                imeOptions = EditorInfo.IME_ACTION_NEXT
            ),
            FormViewHolder.Model(
                key = FormKey.Description.key,
                labelResId = UiText.StringResource(R.string.description_plain_text),
                required = false,
                value = if (document != null) document.description else null,
                valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
                imeOptions = EditorInfo.IME_ACTION_DONE
            )
        )
    }

    /**
     * These strings become each row's model.key. The fragment sends that key to the view model
     * with every changed value, so renaming one breaks the link between a row and its field.
     */
    enum class FormKey(val key: String) {
        Name("name"),
        Description("description")
    }
}

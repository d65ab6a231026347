/*
 * Builds the two-row comment form, an optional title and a required comment, as FormViewHolder
 * models keyed by FormKey strings. Passing null gives empty fields for a new comment, while an
 * existing comment pre-fills both values.
 */
package com.norletix.go_app.features.attachments.comments.form

import com.norletix.go_app.R
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class CommentFormBuilder : FormBuilder<Comment>() {

    /**
     * These strings become each model's key. Any code that matches edited values to fields by key
     * depends on them staying unchanged.
     */
    enum class FormKey(val key: String) {
        Title("title"),
        Comment("comment")
    }

    fun buildForm(item: Comment?): ArrayList<ListData> {
        val titleModel = FormViewHolder.Model(
                key = FormKey.Title.key,
                title = R.string.fragment_comments_list_item_title,
                required = false,
                value = item?.title,
                hint = R.string.fragment_comments_list_item_optional_title,
                valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
                maxLines = 5
        )

        // Unlike the title, this field is required and has no hint, and its maxLines is 6 rather
        // than 5.
        val commentModel = FormViewHolder.Model(
                key = FormKey.Comment.key,
                title = R.string.fragment_comments_list_item_comment,
                required = true,
                value = item?.comment,
                valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
                maxLines = 6
        )

        // The title model comes before the comment model in the returned list.
        return arrayListOf(titleModel, commentModel)
    }
}

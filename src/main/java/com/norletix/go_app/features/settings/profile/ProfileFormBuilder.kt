/*
 * Turns a User into the profile form's row models: an avatar row, then first-name and last-name
 * single-line text rows, in that order. Each row is tagged with the string of its FormKey entry.
 */
package com.norletix.go_app.features.settings.profile

import com.norletix.go.common.model.User
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.views.list.form.FormAvatarViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class ProfileFormBuilder {

    /**
     * Each row built here carries one of these strings as its key, so renaming a value changes the
     * key on that row.
     */
    enum class FormKey(val key: String) {
        DEFAULT_IMAGE_URL("default_image_url"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name")
    }

    /**
     * Null image URL or names are passed into the models unchanged.
     */
    fun buildForm(user: User): List<ListData> {
        return listOf(
            generateDefaultImageUrlModel(user.defaultImageUrl),
            generateFirstNameModel(user.firstName),
            generateLastNameModel(user.lastName)
        )
    }

    fun generateDefaultImageUrlModel(defaultImageUrl: String?): FormAvatarViewHolder.Model {
        return FormAvatarViewHolder.Model(
            key = FormKey.DEFAULT_IMAGE_URL.key,
            avatarUrl = defaultImageUrl
        )
    }

    /**
     * The title is a string resource reference, resolved to text only when the row is shown.
     */
    fun generateFirstNameModel(firstName: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.FIRST_NAME.key,
            title = UiText.StringResource(R.string.first_name_plain_text),
            value = firstName,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
        )
    }

    fun generateLastNameModel(lastName: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.LAST_NAME.key,
            title = UiText.StringResource(R.string.last_name_plain_text),
            value = lastName,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
        )
    }

}

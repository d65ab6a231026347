/*
 * Builds the three password rows of the update-password form from a User, as FormViewHolder.Model
 * objects. buildForm calls one generator per field, and each generator tags its model with a
 * FormKey string. All three rows are required password inputs allowing up to 6 lines.
 */
package com.norletix.go_app.features.settings.update_password

import com.norletix.go.common.model.User
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class UpdatePasswordFormBuilder {
    /**
     * These strings become each model's key, and the fragment sends model.key back to the view
     * model with every edited value, so the two sides must use the same strings.
     */
    enum class FormKey(val key: String) {
        CurrentPassword("current_password"),
        Password("password"),
        PasswordConfirmation("password_confirmation")
    }

    /**
     * Returns exactly three models in a fixed order: current password, new password, confirmation.
     * A null field on the user becomes a null value on its row.
     */
    fun buildForm(user: User): List<ListData> {
        with(user) {
            return listOf(
                generateCurrentPasswordModel(currentPassword),
                generatePasswordModel(password),
                generatePasswordConfirmationModel(passwordConfirmation),
            )
        }
    }

    /**
     * The generators are public, so one row can be rebuilt on its own with a new value, without
     * building the whole form again.
     */
    fun generatePasswordConfirmationModel(passwordConfirmation: String?) =
        FormViewHolder.Model(
            key = UpdatePasswordFormBuilder.FormKey.PasswordConfirmation.key,
            title = UiText.StringResource(R.string.fragment_update_password_form_verify_password),
            helpTextId = R.string.fragment_update_password_form_verify_password_help,
            type = FormViewHolder.ValueType.PASSWORD,
            value = passwordConfirmation,
            isRequired = true,
            maxLines = 6,
        )

    fun generatePasswordModel(password: String?) =
        FormViewHolder.Model(
            key = UpdatePasswordFormBuilder.FormKey.Password.key,
            title = UiText.StringResource(R.string.fragment_update_password_form_new_password),
            helpTextId = R.string.fragment_update_password_form_new_password_help,
            type = FormViewHolder.ValueType.PASSWORD,
            value = password,
            isRequired = true,
            maxLines = 6,
        )

    /**
     * Unlike the other two rows, this one has no helpTextId, so the current-password field shows
     * no help text.
     */
    fun generateCurrentPasswordModel(currentPassword: String?) =
        FormViewHolder.Model(
            key = FormKey.CurrentPassword.key,
            title = UiText.StringResource(R.string.fragment_update_password_form_current_password),
            type = FormViewHolder.ValueType.PASSWORD,
            value = currentPassword,
            isRequired = true,
            maxLines = 6,
        )
}

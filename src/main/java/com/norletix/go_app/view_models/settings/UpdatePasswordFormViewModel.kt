/*
 * Holds an editable copy of a User for the password-change form. load builds the whole form from
 * that copy, valueUpdated copies each typed password field into it and replaces only that field's
 * row, and save hands the current copy to the update-password use case. reloadForm only swaps the
 * copy, so load must be called afterwards for the rows to reflect it. The result of each save
 * arrives as a NetworkState on updatePasswordNetworkState, which must be observed for the request
 * to run.
 */
package com.norletix.go_app.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.User
import com.norletix.go.core.domain.usecase.user.UserUseCases
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.settings.update_password.UpdatePasswordFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import javax.inject.Inject

class UpdatePasswordFormViewModel @Inject constructor(
    customFieldRepository: CustomFieldRepository,
    private val userUseCases: UserUseCases
) : ListDataFormViewModel(customFieldRepository) {
    /**
     * Stays false, because the private setter is never called in this class.
     */
    override var isNewEntry: Boolean = false
        private set

    private var editableUser: User = User()

    //region Form Load
    private val loadForm = MutableLiveData<Unit>()
    val formData = loadForm.switchMap {
        // Assigns the built rows to the inherited form field as well as emitting them.
        form = UpdatePasswordFormBuilder().buildForm(editableUser).toMutableList()
        MutableLiveData(form)
    }

    fun load() {
        loadForm.value = Unit
    }

    fun reloadForm(user: User) {
        editableUser = user
    }

    //endregion

    //region Form Interactions
    fun valueUpdated(formKey: String, value: Any?) {
        val builder = UpdatePasswordFormBuilder()
        var formModel: FormViewHolder.Model? = null
        // Keys other than the three password fields leave editableUser unchanged and formModel
        // null, so no row is reloaded; a value that is not a String is stored as null.
        when (formKey) {
            UpdatePasswordFormBuilder.FormKey.CurrentPassword.key -> {
                val newValue = value as? String
                editableUser = editableUser.copy(currentPassword = newValue)
                formModel = builder.generateCurrentPasswordModel(newValue)
            }

            UpdatePasswordFormBuilder.FormKey.Password.key -> {
                val newValue = value as? String
                editableUser = editableUser.copy(password = newValue)
                formModel = builder.generatePasswordModel(newValue)
            }

            UpdatePasswordFormBuilder.FormKey.PasswordConfirmation.key -> {
                val newValue = value as? String
                editableUser = editableUser.copy(passwordConfirmation = newValue)
                formModel = builder.generatePasswordConfirmationModel(newValue)
            }
        }

        formModel?.let { reloadSection(formKey, it, false) }
    }
    //endregion

    //region Update Password
    private val updatePassword = MutableLiveData<User>()
    /**
     * Each save sets updatePassword again, so switchMap starts a new request and stops following
     * the previous one.
     */
    val updatePasswordNetworkState: LiveData<NetworkState<Unit>> = updatePassword.switchMap {
        makeSafeApiRequest { userUseCases.updatePassword(it!!) }
    }
    //endregion

    fun save() {
        updatePassword.value = editableUser
    }
}

/*
 * Backs a profile editing form. It fetches the user through userUseCases, turns it into form rows
 * with ProfileFormBuilder and keeps an editable copy that later edits replace. valueUpdated copies
 * the user with the new field and rebuilds only that row. save pushes the copy into updateUser,
 * whose switchMap sends it to userUseCases.updateUser. The load, edit, avatar and save paths all
 * share editableUser, so a fetch that finishes after an edit overwrites that edit.
 */
package com.norletix.go_app.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.User
import com.norletix.go.core.domain.usecase.user.UserUseCases
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.settings.profile.ProfileFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class ProfileFormViewModel @Inject constructor(
    customFieldRepository: CustomFieldRepository,
    private val userUseCases: UserUseCases,
) : ListDataFormViewModel(customFieldRepository) {

    override var isNewEntry: Boolean = false
    /**
     * Starts as an empty User until the fetch in formData replaces it; save and avatarTapped send
     * whatever it holds at that moment.
     */
    private var editableUser: User = User()

    val formData: LiveData<NetworkState<List<ListData>>>

    val updateUserNetworkState: LiveData<NetworkState<User>>

    /**
     * Starting with Unit makes formData run its request once it gains an observer, with no
     * separate trigger call.
     */
    private val loadForm: MutableLiveData<Unit> = MutableLiveData(Unit)
    private val updateUser: MutableLiveData<User> = MutableLiveData()

    init {

        formData = loadForm.switchMap {

            makeSafeApiRequest {

                editableUser = userUseCases.getUser()

                // Kept in the inherited form list as well as returned.
                form = ProfileFormBuilder().buildForm(editableUser).toMutableList()

                return@makeSafeApiRequest form
            }
        }

        updateUserNetworkState = updateUser.switchMap {

            makeSafeApiRequest {

                return@makeSafeApiRequest userUseCases.updateUser(it)
            }
        }
    }

    private val avatarTapped = MutableLiveData<SingularEvent<User>>()

    val showAssetPicker: LiveData<SingularEvent<User>>
        get() {
            return avatarTapped
        }

    fun avatarTapped() {
        // Sends the current copy, including unsaved edits, to showAssetPicker observers.
        avatarTapped.value = SingularEvent(editableUser)
    }

    fun save() {
        updateUser.value = editableUser
    }

    fun valueUpdated(formKey: String, value: Any?) {

        val builder = ProfileFormBuilder()
        var model: ListData? = null

        // Keys other than these three leave the user unchanged and skip the reload.
        when (formKey) {
            ProfileFormBuilder.FormKey.DEFAULT_IMAGE_URL.key -> {
                val image = value as? Image
                // A null or non-Image value clears both the URL and the image attributes.
                editableUser = editableUser.copy(defaultImageUrl = image?.fileUrl, defaultImageAttributes = image)
                model = builder.generateDefaultImageUrlModel(editableUser.defaultImageUrl)
            }
            ProfileFormBuilder.FormKey.FIRST_NAME.key -> {
                // A non-String value becomes null; for example, the value 5 sets firstName to
                // null.
                val firstName = value as? String
                editableUser = editableUser.copy(firstName = firstName)
                model = builder.generateFirstNameModel(firstName)
            }
            ProfileFormBuilder.FormKey.LAST_NAME.key -> {
                val lastName = value as? String
                editableUser = editableUser.copy(lastName = lastName)
                model = builder.generateLastNameModel(lastName)
            }
        }

        if (model != null) {
            reloadSection(formKey, model, true)
        }
    }

    data class RefreshItem(
        val position: Int,
        val listData: ListData?,
        val notifyItemChanged: Boolean
    )
}

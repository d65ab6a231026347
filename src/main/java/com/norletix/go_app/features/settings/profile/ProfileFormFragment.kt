/*
 * Runs the profile edit form: a recycler list fed by ProfileFormViewModel's form data, where
 * avatar rows get their own layout and every other row uses the generic form layout. Edits from
 * the row view holders go to profileFormViewModel.valueUpdated, and saving pushes the focused
 * field's value first and then asks the view model to save. A successful save stores the returned
 * user in the session, reloads the activity-wide settings, and calls formSubmissionSuccessful.
 * Tapping the avatar makes the view model ask for an asset picker. The picked file is processed by
 * AssetAttachmentViewModel and comes back as an image set on the default image key.
 */
package com.norletix.go_app.features.settings.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormAvatarBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.settings.ProfileFormViewModel
import com.norletix.go_app.view_models.settings.SettingsViewModel
import com.norletix.go_app.views.form.DialogFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormAvatarViewHolder
import com.norletix.go_app.views.list.form.FormAvatarViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFormFragment : Hilt_ProfileFormFragment(), AssetPickerFragmentListener, FormViewHolderListener, FormAvatarViewHolderListener {

    @Inject lateinit var sessionService: SessionService

    /**
     * The form and attachment view models belong to this fragment, while settingsViewModel is
     * shared with the activity so that its reload reaches other screens.
     */
    private val profileFormViewModel: ProfileFormViewModel by viewModels()
    private val assetAttachmentViewModel: AssetAttachmentViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    /**
     * Falls back to an empty title when the fragment has no context.
     */
    override val actionBarTitle: String get() {
        return context?.getString(R.string.fragment_settings_edit_profile) ?: ""
    }

    override val actionBarSubtitle: String get() {
        return ""
    }

    /**
     * The adapter is created before the recycler view is set up and before the observers are
     * attached, because the observers write into formAdapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        formAdapter = createAdapter()
        setupRecyclerView()
        setupObservers()
        return view
    }

    private fun setupObservers() {
        assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.apply {
                // The cast expects an Image, which matches the Photo-only picker opened in the
                // showAssetPicker observer.
                val image = assetAttachment as Image
                Toast.makeText(
                    context,
                    when (this.state) {
                        AssetPickerFragment.State.UPLOADING -> getString(R.string.saving_image)
                        AssetPickerFragment.State.SUCCESS -> getString(R.string.saving_image_successful)
                        AssetPickerFragment.State.FAILED -> getString(R.string.saving_image_failed)
                    },
                    Toast.LENGTH_LONG
                ).show()
                // Runs for the uploading, success and failed states alike, after the toast.
                profileFormViewModel.valueUpdated(ProfileFormBuilder.FormKey.DEFAULT_IMAGE_URL.key, image)
            }
        }
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.apply {
                showAssetAttachmentSaveFailedToast(this.type, this.attachmentType)
            }
        }
        profileFormViewModel.updateUserNetworkState.observe(viewLifecycleOwner) {
            // Only Loading shows the progress bar, and every other state hides it.
            binding.fragmentFormCl.fragmentFormPb.visibility = if (it is NetworkState.Loading) View.VISIBLE else View.GONE
            if (it is NetworkState.Success) {
                // With null data the session user stays as it was, but the settings reload and the
                // success handling still run.
                it.data?.apply {
                    sessionService.setUser(this)
                }
                settingsViewModel.reload()
                formSubmissionSuccessful()
            }
            if (it is NetworkState.Error) {
                formSubmissionFailed(it.responseBody)
            }
        }
        profileFormViewModel.canCancel.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.apply {
                // The view model decides whether cancelling goes ahead, using the flag passed in
                // cancel().
                cancelForm(this)
            }
        }
        profileFormViewModel.formData.observe(viewLifecycleOwner) {
            it?.data?.apply {
                formAdapter?.setItems(this)
            }
        }
        profileFormViewModel.itemRefreshed.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.apply {
                val data = this.listData
                if (data != null) {
                    // Posting to the recycler view delays the row update until the current message
                    // finishes, so it does not run in the middle of a layout pass.
                    binding.fragmentFormCl.fragmentFormRv.post {
                        formAdapter?.setItem(this.position, data, this.notifyItemChanged)
                    }
                }
            }
        }
        profileFormViewModel.showAssetPicker.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.apply {
                // Opened as a child dialog for a single photo; this fragment implements
                // AssetPickerFragmentListener and gets the outcome through the callbacks below.
                AssetPickerFragment.newInstance(
                    this,
                    null,
                    false,
                    Attachment.AttachmentType.Photo
                ).show(childFragmentManager, "assetPicker")
            }
        }
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * The returned layout id also works as the view type, which onCreateViewHolder
             * compares with item_form_avatar.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is FormAvatarViewHolder.Model -> R.layout.item_form_avatar
                    else -> R.layout.item_form
                }
            }

            /**
             * Both holders get this fragment as their listener, so row events come back to
             * formValueUpdated and avatarTapped.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == R.layout.item_form_avatar) {
                    val binding = ItemFormAvatarBinding.inflate(inflater, parent, false)
                    return FormAvatarViewHolder(binding, this@ProfileFormFragment)
                }
                val binding = ItemFormBinding.inflate(inflater, parent, false)
                return FormViewHolder(binding, this@ProfileFormFragment)
            }
        }
    }

    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?
    ) {
        // The key argument is ignored, because the profile form has only one image target.
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?
    ) {
        // This message is shown for any selection failure, whatever the attachment type or key.
        Toast.makeText(context, R.string.fragment_profile_form_unable_to_update_profile_photo, Toast.LENGTH_LONG).show()
    }

    override fun avatarTapped() {
        profileFormViewModel.avatarTapped()
    }

    override fun save() {
        hideKeyboard()
        // The value in the field that still has focus is recorded before saving, so a pending edit
        // is not lost.
        getFocusedData()?.apply {
            profileFormViewModel.valueUpdated(key, value)
        }
        profileFormViewModel.save()
    }

    override fun cancel() {
        // Passes whether a field is still focused, so the view model can take an unfinished edit
        // into account.
        profileFormViewModel.cancel(getFocusedData() != null)
    }

    /**
     * Custom field values are ignored on this form.
     */
    override fun customFieldValueSelected(formKey: String, value: Any?) {}

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        profileFormViewModel.valueUpdated(model.key, value)
    }

    /**
     * Search inputs do nothing on this form.
     */
    override fun searchInputSelected(model: FormViewHolder.Model) {
    }

    companion object {
        val TAG: String = ProfileFormFragment::class.java.simpleName

        fun newInstance(): ProfileFormFragment {
            return ProfileFormFragment()
        }
    }
}

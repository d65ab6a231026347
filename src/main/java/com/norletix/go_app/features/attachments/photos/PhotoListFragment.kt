/*
 * Shows a three-column grid of photos for the attachable selected in the activity-wide
 * AttachmentViewModel, and opens a bottom sheet on each photo to view it, make it the default or
 * delete it. Adding a photo goes through the shared view model. Its showAssetPicker event opens an
 * AssetPickerFragment, and the picked asset goes to the fragment's own AssetAttachmentViewModel
 * for processing. Results come back as one-shot events, which raise toasts and pass a saved Image
 * to the subclass. onCreateView sets up the list view, then the recycler, then the observers.
 */
package com.norletix.go_app.features.attachments.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetSelectPhotoBinding
import com.norletix.go_app.extensions.display
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.attachments.ImageViewerFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.list.GridSpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Subclasses decide what the adapter shows and what choosing or defaulting an image does. Bundle
 * flags "can_create", "show_profile_option" and "can_delete" switch the add, set-default and
 * delete actions on or off.
 */
@AndroidEntryPoint
abstract class PhotoListFragment : Hilt_PhotoListFragment<Image>(), AssetPickerFragmentListener,
    PhotoViewHolderListener {

    /**
     * Read only when building the action bar title, to apply the account's preferences to the
     * attachable type's display name.
     */
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Scoped to this fragment, so its processing results and failure events reach only this
     * screen.
     */
    private val assetAttachmentViewModel by viewModels<AssetAttachmentViewModel>()
    /**
     * Scoped to the activity, so every fragment in the same activity shares its selected
     * attachable and its asset-picker events.
     */
    protected val sharedViewModel: AttachmentViewModel by activityViewModels()

    abstract fun imageSelected(image: Image)
    abstract fun listAdapter(): RecyclerView.Adapter<PhotoViewHolder>
    abstract fun setImageAsDefault(image: Image)

    /**
     * Used by both the GridLayoutManager and the spacing decoration, so the two always agree on
     * the column count.
     */
    protected val spanCount = 3
    protected val spacing = 16

    override val deleteMessage get() = R.string.fragment_photo_list_confirm_delete_message

    override val emptyListMessage: String? get() {
        return getString(R.string.fragment_photo_list_empty_message)
    }

    override val noPermissionMessage: String? get() {
        return getString(R.string.fragment_photo_list_no_permission)
    }

    override val supportActionBarSubtitle: String? get() {
        return sharedViewModel.assetName()
    }

    /**
     * Returns null while detached. Each safe call in the chain turns a missing attachable or type
     * into a null format argument rather than a crash.
     */
    override val supportActionBarTitle: String? get() {
        return context?.getString(
            R.string.fragment_photo_list_action_bar_title,
            sharedViewModel.selectedAttachable()?.attachableType()?.display()
                ?.asString(requireContext())?.applyPreferences(getPreferences(sessionService.account))
        )
    }

    override val offlineTitle: String
        get() = getString(R.string.title_offline_message)

    override val offlineMessage: String?
        get() = getString(R.string.offline_message)

    override val showOfflineTryAgain: Boolean
        get() = true

    override fun addItem() {
        sharedViewModel.addNewPhoto()
    }

    override fun assetAttachmentSelected(
        attachable: Attachable, attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri, key: String?
    ) {
        // The key is not used. The result comes back later through the imageSelected or saveFailed
        // observers.
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable, attachmentType: Attachment.AttachmentType,
        key: String?
    ) {
        Toast.makeText(context, getString(R.string.saving_image_failed), Toast.LENGTH_LONG).show()
    }

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // "can_create" defaults to true when the key is absent, unlike the other flags.
        // requireArguments throws if the fragment has no arguments bundle.
        setupRefreshableListView(requireArguments().getBoolean("can_create", true))
        setupRecyclerView()
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and added again each time it is recreated.
        setObservers()

        return view
    }
    // endregion

    // region Menu callbacks
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu before the superclass call, so no entries are left
        // over from earlier inflations.
        menu.clear()

        super.onCreateOptionsMenu(menu, inflater)
    }
    // endregion

    // region View Photo callbacks
    override fun photoSelected(image: Image) {
        // If the fragment is detached, nothing is shown.
        context?.let { context ->
            val dialog = BottomSheetDialog(context)
            val dialogView = DialogBottomSheetSelectPhotoBinding.inflate(layoutInflater)

            // Set the bottom sheet content view and display it
            dialog.setContentView(dialogView.root)
            dialog.show()

            with(dialogView) {
                dialogBottomSheetSelectPhotoBtnView.setOnClickListener {
                    // On the tab screen, navigation goes through the graph. Any other host shows
                    // ImageViewerFragment directly in the parent fragment manager. Either way the
                    // sheet is then dismissed.
                    val action = NavGraphDirections.actionGlobalViewImage(image)
                    // Only the tab screen hosts the app's graph; elsewhere the viewer shows as the dialog it is.
                    if (activity is TabActivity) findNavController().safeNavigate(action)
                    else ImageViewerFragment(image).show(parentFragmentManager, ImageViewerFragment.TAG)
                    dialog.dismiss()
                }

                dialogBottomSheetSelectPhotoBtnSetProfile.apply {
                    // The `== true` test treats a missing bundle or key as false, so the option
                    // stays hidden unless it is asked for.
                    visibility =
                        if (arguments?.getBoolean("show_profile_option") == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    setOnClickListener {
                        setImageAsDefault(image)

                        dialog.dismiss()
                    }
                }

                dialogBottomSheetSelectPhotoBtnDelete.apply {
                    // Deletion is hidden by default in the same way. The tap opens the
                    // confirmation alert and then closes the sheet.
                    visibility = if (arguments?.getBoolean("can_delete") == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    setOnClickListener {
                        showDeleteAlert(image)

                        dialog.dismiss()
                    }
                }

                dialogBottomSheetSelectPhotoBtnCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }
    // endregion

    // region Setup
    protected open fun setObservers() {
        // Events are wrapped in SingularEvent, so when the view is recreated and the observer is
        // registered again, an event that was already handled does not fire its toast again.
        assetAttachmentViewModel.imageSelected.observe(
            viewLifecycleOwner,
            onImageSelected
        )
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner, onImageSaveFailed)
        sharedViewModel.showAssetPicker.observe(
            viewLifecycleOwner,
            onShowAssetPicker
        )
    }

    protected fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
        val itemDecoration = GridSpacingItemDecoration(spanCount, spacing)

        // setHasFixedSize tells the RecyclerView that adapter changes do not resize it, so it can
        // skip a full layout pass on item changes.
        with(binding.refreshableList.recyclerView) {
            setHasFixedSize(true)
            this.layoutManager = layoutManager

            adapter = listAdapter()
            addItemDecoration(itemDecoration)
        }
    }
    // endregion

    // region Observers
    private val onImageSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer {
            // The content is read only once. Every state raises a short toast: uploading, then
            // success or failure.
            it.getContentIfNotHandled()?.let {
                val message = when (it.state) {
                    AssetPickerFragment.State.UPLOADING -> getString(R.string.saving_image)
                    AssetPickerFragment.State.SUCCESS -> getString(R.string.saving_image_successful)
                    AssetPickerFragment.State.FAILED -> getString(R.string.saving_image_failed)
                }

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

                // Only a successful save reaches the subclass. The cast to Image depends on the
                // picker having been opened with the Photo attachment type.
                if (it.state == AssetPickerFragment.State.SUCCESS) {
                    imageSelected(it.assetAttachment as Image)
                }
            }
        }

    private val onImageSaveFailed: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>>
        get() = Observer {
            // Passes the failure's type and attachment type to the shared toast helper, which
            // builds the message.
            it.getContentIfNotHandled()?.let {
                showAssetAttachmentSaveFailedToast(
                    it.type,
                    it.attachmentType
                )
            }
        }

    private val onShowAssetPicker: Observer<SingularEvent<Unit>>
        get() = Observer {
            // The event is used up even when no attachable is selected. In that case the picker is
            // never shown, and the request is not retried.
            if (it.getContentIfNotHandled() != null) {
                // The child fragment manager ties the picker to this fragment's lifetime. The
                // "assetPicker" tag names it within that manager.
                sharedViewModel.selectedAttachable()?.let { attachable ->
                    AssetPickerFragment.newInstance(
                        attachable, sharedViewModel.assetName(),
                        false, Attachment.AttachmentType.Photo
                    ).show(childFragmentManager, "assetPicker")
                }
            }
        }
    // endregion
}

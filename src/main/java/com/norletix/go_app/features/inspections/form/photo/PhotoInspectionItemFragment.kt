/*
 * Displays a photo inspection item as either its stored image or an "add" button. A local URI
 * takes priority over a remote file URL. The add button opens an asset picker as a child dialog,
 * and this fragment, acting as the picker's listener, passes the chosen attachment to
 * `assetAttachmentViewModel`. The delete button clears the file through `inspectionViewModel`.
 * `photoBinding` is set in `onCreateView`, so `showItem` must not run before it.
 */
package com.norletix.go_app.features.inspections.form.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment.AttachmentType
import com.norletix.go_app.R
import com.norletix.go_app.databinding.InspectionItemPhotoBinding
import com.norletix.go_app.extensions.loadImageFromUri
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import timber.log.Timber

class PhotoInspectionItemFragment : InspectionItemFragment(), AssetPickerFragmentListener {

    /**
     * Wraps the view returned by the base `onCreateView`; reading it before `onCreateView` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var photoBinding: InspectionItemPhotoBinding

    override fun getLayoutId(): Int {
        return R.layout.inspection_item_photo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // `bind` wraps the hierarchy the base class already built, so the base `binding` and
        // `photoBinding` refer to the same views.
        photoBinding = InspectionItemPhotoBinding.bind(view)

        return view
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        // Photo items never show the base layout's photo-remark button.
        binding.fragmentInspectionItemBtnAddPhotoRemark.visibility = View.GONE
        // When a result has both a `localUri` and a `fileUrl`, only the local image is shown.
        val localUri = submittedInspectionItem.result?.localUri
        if (localUri != null) {
            photoBinding.inspectionItemPhotoBtnAdd.visibility = View.GONE
            photoBinding.inspectionItemPhotoClView.visibility = View.VISIBLE
            photoBinding.inspectionItemPhotoIv.loadImageFromUri(localUri)
        } else {
            val fileUrl = submittedInspectionItem.result?.fileUrl
            // Falls back to the add button when there is no file URL or no context to load it with.
            fileUrl?.let {
                photoBinding.inspectionItemPhotoBtnAdd.visibility = View.GONE
                photoBinding.inspectionItemPhotoClView.visibility = View.VISIBLE
                // With a `fileUrl` but no context, the view section is still made visible and the
                // add button hidden, but no image is loaded.
                context?.let {
                    photoBinding.inspectionItemPhotoIv.loadImageFromUrl(fileUrl)
                }
            } ?: run {
                photoBinding.inspectionItemPhotoBtnAdd.visibility = View.VISIBLE
                photoBinding.inspectionItemPhotoClView.visibility = View.GONE
            }
        }

        // Listeners are reassigned on every `showItem` call, so they act on the item most recently
        // shown.
        photoBinding.inspectionItemPhotoBtnAdd.setOnClickListener {
            showAssetPicker(submittedInspectionItem)
        }
        photoBinding.inspectionItemPhotoBtnDelete.setOnClickListener {
            // Passing null for both values removes the photo from the item.
            inspectionViewModel.updateFileUrlOnSubmittedInspectionItem(submittedInspectionItem, null, null)
        }
    }

    /**
     * `launchCamera` is true only when the selected form's `requireLivePhoto` is exactly true; a
     * missing form or a null flag gives false. If `newInstance` returns null, nothing is shown.
     */
    private fun showAssetPicker(submittedInspectionItem: SubmittedInspectionItem) {
        AssetPickerFragment.newInstance(
            fragmentManager = childFragmentManager,
            attachable = submittedInspectionItem,
            assetName = inspectionViewModel.selectedVehicle?.name,
            canViewAssets = false,
            attachmentType = AttachmentType.Photo,
            launchCamera = inspectionViewModel.selectedInspectionForm?.requireLivePhoto == true,
        )?.show(childFragmentManager, "AssetPickerFragment")
    }

    /**
     * `key` is ignored; the URI, target and type are passed straight to `processAssetAttachment`.
     */
    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    ) {
        Timber.d("assetAttachmentSelected: %s %s", attachable, attachableUri)
        assetAttachmentViewModel.processAssetAttachment(
            attachableUri = attachableUri,
            attachable = attachable,
            attachmentType = attachmentType,
        )
    }

    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: AttachmentType,
        key: String?,
    ) {
        Toast.makeText(
            context,
            R.string.fragment_inspection_form_photo_selection_failed,
            Toast.LENGTH_LONG,
        ).show()
    }

    companion object {
        /**
         * Each id is stored only when non-null: the issue id under a package-prefixed key and the
         * item id under a plain key, so with both null the fragment gets an empty bundle.
         */
        fun newInstance(inspectionItemId: Int?, inspectionItemIssue: InspectionItemIssue?): InspectionItemFragment {
            val fragment = PhotoInspectionItemFragment()
            val args = Bundle()
            inspectionItemIssue?.id?.let {
                args.putInt("com.norletix.go_app.inspection_item_issue_id", it)
            }
            inspectionItemId?.let {
                args.putInt("inspection_item_id", it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

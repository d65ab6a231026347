/*
 * Runs one remark prompt from a fixed argument bundle. newInstance writes the bundle, and the view
 * model factory reads it back on the first use of viewModel in onCreateView. Each button either
 * reports cancel at once or opens a child dialog on childFragmentManager. This fragment implements
 * both child listener interfaces, and a saved comment or a selected photo is passed on with the
 * selected value and item before the sheet dismisses. A child that closes without a result leaves
 * the sheet open.
 */
package com.norletix.go_app.features.inspections.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go_app.databinding.DialogBottomSheetRequireRemarkBinding
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener
import com.norletix.go_app.features.inspections.form.comment.InspectionItemCommentFormFragment
import com.norletix.go_app.features.inspections.form.comment.InspectionItemCommentFormFragmentListener
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.view_models.inspection.RemarksDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet shown when a pass/fail result requires a remark. The user adds a comment, takes or
 * chooses a photo, or cancels; the outcome goes to the parent fragment (or else the activity) as a
 * RemarksDialogFragmentListener. Callers make it non-cancelable, so it always ends through one of
 * those callbacks.
 */
@AndroidEntryPoint
class RemarksDialogFragment :
    Hilt_RemarksDialogFragment(),
    InspectionItemCommentFormFragmentListener,
    AssetPickerFragmentListener {

    /**
     * Assigned only in onCreateView; the click handlers and the text observer use it, so they must
     * not run before the view exists.
     */
    private lateinit var binding: DialogBottomSheetRequireRemarkBinding

    /**
     * The factory runs only when no view model is stored for this fragment yet. requireArguments
     * throws if the fragment was not made through newInstance, and the submitted item's non-null
     * assertion throws if that entry is missing. The selected value and asset name may come back
     * null.
     */
    private val viewModel: RemarksDialogViewModel by viewModels {
        val args = requireArguments()
        object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds RemarksDialogViewModel, which is
            // only correct because this delegate asks for that class alone.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RemarksDialogViewModel(
                args.getBoolean(ARG_MARKED_AS_FAILURE),
                args.getBoolean(ARG_REQUIRE_LIVE_PHOTO),
                BundleCompat.getParcelable(args, ARG_SELECTED_VALUE, SubmittedInspectionItemResult.Value::class.java),
                args.getString(ARG_ASSET_NAME),
                BundleCompat.getParcelable(args, ARG_SUBMITTED_INSPECTION_ITEM, SubmittedInspectionItem::class.java)!!,
            ) as T
        }
    }

    /**
     * Resolved again on every access: the parent fragment if it implements the interface,
     * otherwise the activity, otherwise null. When it is null the callback is skipped but the
     * sheet still dismisses.
     */
    private val listener: RemarksDialogFragmentListener?
        get() = parentFragment as? RemarksDialogFragmentListener ?: activity as? RemarksDialogFragmentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomSheetRequireRemarkBinding.inflate(inflater, container, false)

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // cannot write to an old binding. The value is a string resource id.
        viewModel.requireRemarkText.observe(viewLifecycleOwner) { textRes ->
            binding.dialogBottomSheetRequireRemarkTxt.setText(textRes)
        }
        // A live photo must be taken now, so the gallery is not offered.
        binding.dialogBottomSheetRequireRemarkBtnChoosePhoto.visibility =
            if (viewModel.requireLivePhoto()) View.GONE else View.VISIBLE

        // The comment form is a child of this sheet; a saved comment comes back through
        // commentSaved below.
        binding.dialogBottomSheetRequireRemarkBtnAddComment.setOnClickListener {
            val item = viewModel.submittedInspectionItem()
            InspectionItemCommentFormFragment
                .newInstance(item.submittedInspectionFormId, item.inspectionItemId, item.vehicleId)
                .show(childFragmentManager, InspectionItemCommentFormFragment.TAG)
        }
        binding.dialogBottomSheetRequireRemarkBtnTakePhoto.setOnClickListener { showAssetPicker(launchCamera = true) }
        // Only one of the two flags is set per button; the camera button above sets the other one.
        binding.dialogBottomSheetRequireRemarkBtnChoosePhoto.setOnClickListener { showAssetPicker(launchGallery = true) }
        // Cancel reports the item before dismissing, so the listener can undo the result that
        // asked for a remark.
        binding.dialogBottomSheetRequireRemarkBtnCancel.setOnClickListener {
            listener?.cancel(viewModel.submittedInspectionItem())
            dismiss()
        }
        return binding.root
    }

    /**
     * Both flags default to false. newInstance may return null, and in that case nothing is shown
     * and the sheet stays open.
     */
    private fun showAssetPicker(launchCamera: Boolean = false, launchGallery: Boolean = false) {
        AssetPickerFragment.newInstance(
            childFragmentManager,
            viewModel.submittedInspectionItem(),
            viewModel.assetName(),
            false,
            Attachment.AttachmentType.Photo,
            launchCamera = launchCamera,
            launchGallery = launchGallery,
        )?.show(childFragmentManager, AssetPickerFragment.TAG)
    }

    // InspectionItemCommentFormFragmentListener
    override fun commentSaved(comment: Comment) {
        // The comment is sent together with the selected value held in the view model, so the
        // listener can apply the result and its remark together.
        listener?.requireRemarkCommentSelected(comment, viewModel.selectedValue(), viewModel.submittedInspectionItem())
        dismiss()
    }

    /**
     * Left empty, so closing the comment form without saving keeps this sheet open for another
     * choice.
     */
    override fun dismissForm() {}

    // AssetPickerFragmentListener
    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    ) {
        listener?.requireRemarkImageSelected(attachableUri, viewModel.selectedValue(), viewModel.submittedInspectionItem())
        dismiss()
    }

    /**
     * A failed pick is ignored and the sheet stays open, so the user can try again or cancel.
     */
    override fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?,
    ) {}

    companion object {
        private const val ARG_MARKED_AS_FAILURE = "com.norletix.go_app.marked_as_failure"
        private const val ARG_REQUIRE_LIVE_PHOTO = "com.norletix.go_app.require_live_photo"
        private const val ARG_SELECTED_VALUE = "com.norletix.go_app.selected_value"
        private const val ARG_ASSET_NAME = "com.norletix.go_app.asset_name"
        private const val ARG_SUBMITTED_INSPECTION_ITEM = "com.norletix.go_app.submitted_inspection_item"

        /**
         * The only place where the arguments read by the view model factory are written; a
         * fragment built any other way fails in requireArguments.
         */
        fun newInstance(
            markedAsFailure: Boolean,
            requireLivePhoto: Boolean,
            selectedValue: SubmittedInspectionItemResult.Value?,
            assetName: String?,
            submittedInspectionItem: SubmittedInspectionItem,
        ) = RemarksDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_MARKED_AS_FAILURE, markedAsFailure)
                putBoolean(ARG_REQUIRE_LIVE_PHOTO, requireLivePhoto)
                // A null value is stored as a null entry, and the factory reads it back as null.
                putParcelable(ARG_SELECTED_VALUE, selectedValue)
                putString(ARG_ASSET_NAME, assetName)
                putParcelable(ARG_SUBMITTED_INSPECTION_ITEM, submittedInspectionItem)
            }
        }
    }
}

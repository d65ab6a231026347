/*
 * Handles photo and document attachment for a form by opening an asset picker dialog and reporting
 * picker results as toasts. The implementer supplies only showAttachmentToast and the no-argument
 * viewPhotos. Everything else is built on these two, including the picker callbacks.
 */
package com.norletix.go_app.views.form.attachable

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment.AttachmentType
import com.norletix.go_app.R
import com.norletix.go_app.extensions.attachments
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.AssetPickerFragmentListener

interface AttachableForm : AssetPickerFragmentListener {

    fun showAttachmentToast(@StringRes message: Int, duration: Int)

    /**
     * The attachable is ignored, and the call delegates to the implementer's no-argument
     * viewPhotos.
     */
    override fun viewPhotos(attachable: Attachable) {
        viewPhotos()
    }

    /**
     * Tells the picker whether the attachable already has photos. That newInstance overload may
     * return null, in which case no dialog is shown.
     */
    fun addPhotos(childFragmentManager: FragmentManager, attachable: Attachable, assetName: String?, key: String? = null) {
        AssetPickerFragment.newInstance(
            childFragmentManager,
            attachable,
            assetName,
            attachable.attachments(AttachmentType.Photo).isNotEmpty(),
            AttachmentType.Photo,
            key,
        )?.apply {
            // Photos and documents share this tag.
            show(childFragmentManager, "assetPicker")
        }
    }

    /**
     * Only Document gets the document failure message. Every other attachment type falls through
     * to the image message, and attachable and key are unused.
     */
    override fun assetAttachmentSelectionFailed(attachable: Attachable, attachmentType: AttachmentType, key: String?) {
        showAttachmentToast(
            if (attachmentType == AttachmentType.Document) R.string.saving_document_failed else R.string.saving_image_failed,
            Toast.LENGTH_LONG,
        )
    }

    /**
     * The when must cover every State, so adding a state requires a new branch here and in
     * showImageState.
     */
    fun showDocumentState(state: AssetPickerFragment.State) {
        showAttachmentToast(
            when (state) {
                AssetPickerFragment.State.UPLOADING -> R.string.saving_document
                AssetPickerFragment.State.SUCCESS -> R.string.saving_document_successful
                AssetPickerFragment.State.FAILED -> R.string.saving_document_failed
            },
            Toast.LENGTH_SHORT,
        )
    }

    fun showImageState(state: AssetPickerFragment.State) {
        showAttachmentToast(
            when (state) {
                AssetPickerFragment.State.UPLOADING -> R.string.saving_image
                AssetPickerFragment.State.SUCCESS -> R.string.saving_image_successful
                AssetPickerFragment.State.FAILED -> R.string.saving_image_failed
            },
            Toast.LENGTH_SHORT,
        )
    }

    fun viewPhotos()

    /**
     * Unlike addPhotos, this always passes false for existing attachments, passes no key, and uses
     * a newInstance overload whose result is shown without a null check.
     */
    fun addDocuments(childFragmentManager: FragmentManager, attachable: Attachable, assetName: String?) {
        AssetPickerFragment.newInstance(
            attachable,
            assetName,
            false,
            AttachmentType.Document,
        ).show(childFragmentManager, "assetPicker")
    }
}

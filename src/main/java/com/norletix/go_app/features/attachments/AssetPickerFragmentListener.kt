/*
 * Callbacks from an asset picker to its host: a chosen asset with its URI, a failed choice, and an
 * optional request to view photos.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.models.AttachableUri

interface AssetPickerFragmentListener {
    fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?,
    )

    fun assetAttachmentSelectionFailed(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        key: String?,
    )

    /**
     * The empty default means implementers override this only if they show photos.
     */
    fun viewPhotos(attachable: Attachable) {}
}

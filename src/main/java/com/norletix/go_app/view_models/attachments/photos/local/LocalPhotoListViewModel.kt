/*
 * Local photo list view model that marks a photo as default, then hands it to the inherited
 * saved-attachment handling.
 */
package com.norletix.go_app.view_models.attachments.photos.local

import com.norletix.go.common.model.Image
import com.norletix.go_app.repositories.image.ImageRepository
import com.norletix.go_app.view_models.attachments.list.local.LocalAttachmentListViewModel
import javax.inject.Inject

class LocalPhotoListViewModel @Inject constructor(override val repository: ImageRepository) :
    LocalAttachmentListViewModel<Image, ImageRepository>() {

    fun setImageAsDefault(image: Image) {
        // The flag is set on the caller's own instance.
        image.isDefault = true
        attachmentSaved(image)
    }
}

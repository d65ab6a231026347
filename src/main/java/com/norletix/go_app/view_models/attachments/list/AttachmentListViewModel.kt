/*
 * Base view model for attachment lists that ties an attachment type to its repository and leaves
 * deletion to each subclass.
 */
package com.norletix.go_app.view_models.attachments.list

import androidx.lifecycle.ViewModel
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.repositories.AttachmentRepository

abstract class AttachmentListViewModel<T : Attachment, R : AttachmentRepository<T>> : ViewModel() {

    abstract val repository: R

    abstract fun deleteAttachment(attachment: T)
}

/*
 * Serves the remote document list and saves documents and images to the server. Each save method
 * sets a private trigger, and the matching public LiveData switches to a new guarded repository
 * save call. Observers receive that call's NetworkState.
 */
package com.norletix.go_app.view_models.attachments.document.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.repositories.AttachableRepository
import com.norletix.go_app.repositories.document.DocumentRepository
import com.norletix.go_app.repositories.image.ImageRepository
import com.norletix.go_app.view_models.attachments.list.remote.RemoteAttachmentListViewModel
import javax.inject.Inject

class RemoteDocumentListViewModel @Inject constructor(
  imageRepository: ImageRepository,
  attachableRepository: AttachableRepository,
  override val repository: DocumentRepository
) : RemoteAttachmentListViewModel<Document, DocumentRepository>(attachableRepository) {

  private val saveDocument = MutableLiveData<Document>()
  /**
   * This uses the DocumentRepository that overrides the base class's repository property.
   */
  val documentSaved: LiveData<NetworkState<Document>> = saveDocument.switchMap { document ->
    makeSafeApiRequest {
      repository.save(document)
    }
  }

  private val saveImage = MutableLiveData<Image>()
  /**
   * Images are saved through imageRepository, not the document repository.
   */
  val imageSaved: LiveData<NetworkState<Image>> = saveImage.switchMap { image ->
    makeSafeApiRequest {
      imageRepository.save(image)
    }
  }

  /**
   * This uses LiveData.setValue, so it must be called on the main thread.
   */
  fun saveDocument(document: Document) {
    saveDocument.value = document
  }

  fun saveImage(image: Image) {
    saveImage.value = image
  }
}

/*
 * Backs the document edit form. It starts from a document passed in saved state, or from a
 * default-constructed one, and builds the form rows from it. Text edits are written straight into
 * that document. On save, the stored state picks the path: the document is either handed out once
 * as an event or sent to the repository's update call.
 */
package com.norletix.go_app.view_models.attachments.document.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Document
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.attachments.documents.form.DocumentFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.document.DocumentRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class DocumentFormViewModel @Inject constructor(
  formBuilder: DocumentFormBuilder,
  documentRepository: DocumentRepository,
  savedStateHandle: SavedStateHandle,
  customFieldRepository: CustomFieldRepository
) : ListDataFormViewModel(customFieldRepository) {

  /**
   * valueUpdated changes this one instance in place, and both save paths hand out this same
   * object.
   */
  private var editableDocument = savedStateHandle.get<Document>("document") ?: Document()

  private val state = savedStateHandle.get<AttachmentViewModel.State>("state") ?: AttachmentViewModel.State.REMOTE

  /**
   * This is true only when no document was passed in, even though editableDocument always falls
   * back to a new one.
   */
  private val newEntry = savedStateHandle.get<Document>("document") == null

  private val refreshForm = MutableLiveData<Document>(editableDocument)

  /**
   * The map runs only while formData is observed. It keeps the built list in the inherited form
   * property before returning it.
   */
  val formData: LiveData<List<ListData>> = refreshForm.map {
    form = formBuilder.buildForm(it)
    form
  }

  private val saveDocument = MutableLiveData<Document>()
  /**
   * Each document pushed into saveDocument starts a new guarded update request. switchMap then
   * stops following the previous request's LiveData.
   */
  val documentSaved: LiveData<NetworkState<Document>> = saveDocument.switchMap {
    makeSafeApiRequest {
      documentRepository.update(it)
    }
  }

  val saveLocalDocument = MutableLiveData<SingularEvent<Document>>()

  fun document() = editableDocument

  override val isNewEntry: Boolean
    get() = newEntry

  fun save() {
    when (this.state) {
      // The local path makes no network call. Wrapping the document in SingularEvent means
      // observers consume it once.
      AttachmentViewModel.State.LOCAL -> saveLocalDocument.value = SingularEvent(editableDocument)
      AttachmentViewModel.State.REMOTE -> saveDocument.value = editableDocument
    }
  }

  /**
   * Keys other than name and description are ignored. Edits do not go through refreshForm, so the
   * form is not rebuilt.
   */
  fun valueUpdated(key: String, value: String) {
    if (key == DocumentFormBuilder.FormKey.Name.key) {
      editableDocument.name = value
    } else if (key == DocumentFormBuilder.FormKey.Description.key) {
      editableDocument.description = value
    }
  }
}

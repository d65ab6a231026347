/*
 * Turns attachment actions on an item into one-shot Event values, each on its own LiveData stream.
 * The actions are viewing or adding photos, comments or documents, and reporting that attachments
 * changed. Callers invoke an action method and screens observe the matching read-only property.
 * Subclasses fix T, so the add and view streams carry the concrete item type.
 */
package com.norletix.go_app.view_models.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.Event

abstract class AttachableViewModel<T : Attachable> : ViewModel() {
    private val addCommentsSelected = MutableLiveData<Event<T>>()
    private val addDocumentsSelected = MutableLiveData<Event<T>>()
    private val addPhotosSelected = MutableLiveData<Event<T>>()
    private val attachableResult = MutableLiveData<Event<AttachableResult>>()
    private val viewCommentsSelected = MutableLiveData<Event<T>>()
    private val viewDocumentsSelected = MutableLiveData<Event<T>>()
    private val viewPhotosSelected = MutableLiveData<Event<T>>()

    /**
     * Pairs the changed item with the caller's result code. It is typed Attachable, not T, so
     * observers of attachmentsUpdated get only the base type.
     */
    data class AttachableResult(val attachable: Attachable, val resultCode: Int)

    /**
     * Every action method uses setValue, so it must be called on the main thread.
     */
    fun viewPhotos(attachable: T) {
        viewPhotosSelected.value = Event(attachable)
    }

    fun viewComments(attachable: T) {
        viewCommentsSelected.value = Event(attachable)
    }

    fun viewDocuments(attachable: T) {
        viewDocumentsSelected.value = Event(attachable)
    }

    fun addPhotos(attachable: T) {
        addPhotosSelected.value = Event(attachable)
    }

    fun addComments(attachable: T) {
        addCommentsSelected.value = Event(attachable)
    }

    fun addDocuments(attachable: T) {
        addDocumentsSelected.value = Event(attachable)
    }

    fun attachmentsUpdated(attachable: T, resultCode: Int) {
        attachableResult.value = Event(AttachableResult(attachable, resultCode))
    }

    /**
     * A new call replaces the held Event, so an observer that becomes active later sees only the
     * latest request of that kind.
     */
    val viewPhotos: LiveData<Event<T>> = viewPhotosSelected
    val viewComments: LiveData<Event<T>> = viewCommentsSelected
    val viewDocuments: LiveData<Event<T>> = viewDocumentsSelected
    val addPhotos: LiveData<Event<T>> = addPhotosSelected
    val addComments: LiveData<Event<T>> = addCommentsSelected
    val addDocuments: LiveData<Event<T>> = addDocumentsSelected
    val attachmentsUpdated: LiveData<Event<AttachableResult>> = attachableResult
}

/*
 * Serves attachment screens as a hub of LiveData events. Views call its methods when the user
 * adds, edits, saves or deletes comments, photos and documents, and they observe the matching
 * streams. It remembers the chosen attachable and comment between calls. On creation it fetches
 * the account's document storage limit and signals a menu refresh once the limit is stored. Saves
 * and deletions of local photos are also posted on the default EventBus.
 */
package com.norletix.go_app.view_models.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.attachments.LocalPhotosEvent
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class AttachmentViewModel @Inject constructor(
    val accountLimitsRepository: AccountLimitsRepository,
    val sessionService: SessionService
) : ViewModel() {

    enum class State {
        LOCAL,
        REMOTE,
    }

    /**
     * Pairs a list of local attachments with its kind, so one deletion stream serves both comments
     * and photos.
     */
    data class Attachments(
        val type: Attachment.AttachmentType,
        val attachmentList: List<Attachment>,
    )

    private val _attachmentDeleted = MutableLiveData<Event<Attachable.AttachableType>>()
    val attachmentDeleted: LiveData<Event<Attachable.AttachableType>> get() = _attachmentDeleted

    private val _attachmentSaved = MutableLiveData<Event<Attachable.AttachableType>>()
    val attachmentSaved: LiveData<Event<Attachable.AttachableType>> get() = _attachmentSaved

    private val _localAttachmentDeleted = MutableLiveData<SingularEvent<Attachments>>()
    val localAttachmentDeleted: LiveData<SingularEvent<Attachments>> get() = _localAttachmentDeleted

    private val _localCommentSaved = MutableLiveData<Event<Comment>>()
    val localCommentSaved: LiveData<Event<Comment>> get() = _localCommentSaved

    private val _localPhotoSaved = MutableLiveData<SingularEvent<Image>>()
    val localPhotoSaved: LiveData<SingularEvent<Image>> get() = _localPhotoSaved

    private val _showAssetPicker = MutableLiveData<SingularEvent<Unit>>()
    val showAssetPicker: LiveData<SingularEvent<Unit>> get() = _showAssetPicker

    private val _showCommentForm = MutableLiveData<SingularEvent<Unit>>()
    val showCommentForm: LiveData<SingularEvent<Unit>> get() = _showCommentForm

    private val _updateMenuItem = MutableLiveData<SingularEvent<Unit>>()
    val updateMenuItem: LiveData<SingularEvent<Unit>> get() = _updateMenuItem

    /**
     * Null until attachableSelected runs; while it is null, attachmentDeleted and attachmentSaved
     * return without emitting.
     */
    private var selectedAttachable: com.norletix.go.common.model.Attachable? = null

    /**
     * Null means the comment form is for a new comment. editComment sets it, addNewComment clears
     * it, and the form reads it through selectedComment.
     */
    private var selectedComment: Comment? = null

    /**
     * Stays null until loadLimits finishes; updateMenuItem fires after it is set, so observers can
     * read the new value.
     */
    var accountDocumentLimit: AccountFeatureLimit? = null

    init {
        loadLimits()
    }

    fun addNewComment() {
        this.selectedComment = null
        _showCommentForm.value = SingularEvent(Unit)
    }

    /**
     * Photos and documents share this event, so the observer cannot tell from it which one was
     * requested.
     */
    fun addNewDocument() {
        _showAssetPicker.value = SingularEvent(Unit)
    }

    fun addNewPhoto() {
        _showAssetPicker.value = SingularEvent(Unit)
    }

    fun assetName(): String? = selectedAttachable?.attachableName()

    fun attachableSelected(attachable: com.norletix.go.common.model.Attachable) {
        selectedAttachable = attachable
    }

    fun attachmentDeleted() {
        val selectedAttachableType = selectedAttachable?.attachableType() ?: return
        _attachmentDeleted.value = Event(selectedAttachableType)
    }

    fun attachmentSaved() {
        val selectedAttachableType = selectedAttachable?.attachableType() ?: return
        _attachmentSaved.value = Event(selectedAttachableType)
    }

    fun editComment(comment: Comment) {
        this.selectedComment = comment
        _showCommentForm.value = SingularEvent(Unit)
    }

    /**
     * Reads the session account's id and fails with IllegalStateException when it is null. It then
     * stores the documentStorage limit before signalling updateMenuItem, so menu observers find
     * the limit already set.
     */
    fun loadLimits() {
        viewModelScope.run {
            work {
                val id = sessionService.getAccount().id
                    ?: error("account id is null")

                accountDocumentLimit =
                    accountLimitsRepository.getLimits(id).documentStorage

                _updateMenuItem.value =
                    SingularEvent(Unit)
            }
        }
    }

    /**
     * The list passed in travels with the Comment type; photo deletions use the same stream.
     */
    fun localCommentDeleted(localComments: List<Comment>) {
        _localAttachmentDeleted.value =
            SingularEvent(Attachments(Attachment.AttachmentType.Comment, localComments))
    }

    fun localCommentSaved(localComment: Comment) {
        _localCommentSaved.value = Event(localComment)
    }

    fun localPhotoDeleted(localPhotos: List<Image>) {
        _localAttachmentDeleted.value =
            SingularEvent(Attachments(Attachment.AttachmentType.Photo, localPhotos))

        // Subscribers on the default bus also receive the photo list.
        EventBus.getDefault().post(LocalPhotosEvent(localPhotos))
    }

    fun localPhotoSaved(localPhoto: Image) {
        _localPhotoSaved.value =
            SingularEvent(localPhoto)

        // The saved photo goes out as a one-item list with the second argument set to true,
        // whereas the deletion post omits that argument.
        EventBus.getDefault().post(LocalPhotosEvent(listOf(localPhoto), true))
    }

    fun selectedAttachable(): Attachable? = selectedAttachable

    fun selectedComment(): Comment? = selectedComment
}

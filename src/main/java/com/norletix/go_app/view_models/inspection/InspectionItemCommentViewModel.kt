/*
 * Loads and edits the comment on one inspection item, keyed by form, item and vehicle ids taken
 * from the saved state. The screen passes the loaded comment to formLoaded, each text change goes
 * through valueUpdated, and saveComment writes the result. An empty text deletes the stored
 * comment instead of saving it. cancelComment compares the edit with the loaded value to tell the
 * screen whether it can leave.
 */
package com.norletix.go_app.view_models.inspection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norletix.go.common.model.Comment
import com.norletix.go_app.repositories.comment.InspectionCommentRepository

import timber.log.Timber
import javax.inject.Inject

class InspectionItemCommentViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        private val inspectionCommentRepository: InspectionCommentRepository
) : ViewModel() {

    private val submittedInspectionFormId: Int? = savedStateHandle["com.norletix.go_app.submitted_inspection_form_id"]
    private val inspectionItemId: Int? = savedStateHandle["inspection_item_id"]
    private val vehicleId: Int? = savedStateHandle["vehicle_id"]
    private var editableComment: Comment? = null
    private var canCancel = MutableLiveData<Boolean>()

    /**
     * This runs during construction, so it must stay below the id fields it reads. It is null when
     * the repository call throws.
     */
    val fetchedComment: LiveData<Comment?>? = fetchComment()
    val canCancelForm: MutableLiveData<Boolean> = canCancel

    private fun fetchComment(): LiveData<Comment?>? {
        return try {
            inspectionCommentRepository.fetchInspectionItemComment(submittedInspectionFormId, inspectionItemId, vehicleId)
        } catch (e: Exception) {
            Timber.tag("SQLDiskExce").e("Caught error SQLiteDiskIOException in InspectionItemCommentViewModel")
            Timber.e(e)
            null
        }
    }

    fun cancelComment() {
        canCancel.postValue(fetchedComment?.value?.comment == editableComment?.comment)
    }

    fun formLoaded(comment: Comment?) {
        editableComment = comment
    }

    fun saveComment(): Comment? {
        editableComment?.let {
            // Blank text deletes the record, and the returned comment then carries null text.
            if (it.comment.isNullOrEmpty()) {
                inspectionCommentRepository.deleteInspectionItemComment(it)
                editableComment?.comment = null
            } else {
                inspectionCommentRepository.saveInspectionItemComment(it)
            }
        }
        return editableComment
    }

    fun valueUpdated(value: String?) {
        // A first edit made before any comment was loaded creates a new comment for these ids.
        if (editableComment == null) {
            editableComment = Comment(
                    submittedInspectionFormId = submittedInspectionFormId,
                    inspectionItemId = inspectionItemId,
                    vehicleId = vehicleId)
        }
        editableComment?.comment = value
    }
}

/*
 * Reads and writes inspection item comments in the local database through the comment DAO. Reads
 * hand back the DAO's LiveData directly. Each write is queued on a background thread and returns
 * at once, so the caller gets no result or completion signal from it.
 */
package com.norletix.go_app.repositories.comment

import androidx.lifecycle.LiveData
import com.norletix.go.common.model.Comment
import com.norletix.go_app.models.AppDatabase
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class InspectionCommentRepository @Inject constructor(private val database: AppDatabase) {
    fun fetchInspectionItemComment(
        submittedInspectionFormId: Int?,
        inspectionItemId: Int?,
        vehicleId: Int?
    ): LiveData<Comment?> {
        return database.commentDao().fetchObservable(submittedInspectionFormId, inspectionItemId, vehicleId)
    }

    fun saveInspectionItemComment(comment: Comment) {
        doAsync {
            database.commentDao().insert(comment)
        }
    }

    fun deleteInspectionItemComment(comment: Comment) {
        doAsync {
            database.commentDao().delete(comment)
        }
    }

    /**
     * Removes the comments of one submitted form for one vehicle in a single DAO call.
     */
    fun deleteFromInspection(submittedInspectionFormId: Int?, vehicleId: Int?) {
        doAsync {
            database.commentDao().deleteFromInspection(submittedInspectionFormId, vehicleId)
        }
    }
}

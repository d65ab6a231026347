/*
 * Room data access for submitted inspection forms, keyed either by row id or by the pair of
 * inspectionFormId and vehicleId. The queued column splits rows into two groups: 0 means kept
 * locally, and 1 means waiting in a queue ordered by queueId. The queries come in blocking,
 * suspending and LiveData forms, and dequeue moves a row back to the unqueued group.
 * updateInspectionItem combines a lookup, an in-memory edit and an insert from BaseDao in one
 * transaction to replace a single item inside a stored form.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.norletix.go_app.models.BaseDao
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

@Dao
interface SubmittedInspectionFormDao : BaseDao<SubmittedInspectionForm> {

    /**
     * This blocking lookup is the one that updateInspectionItem calls inside its transaction.
     */
    @Deprecated("")
    @Transaction
    @Query("SELECT * FROM SubmittedInspectionForm where id = :id")
    override fun fetch(id: Int): SubmittedInspectionForm

    /**
     * The LiveData re-emits when the table changes and holds null when no row matches.
     */
    @Query("SELECT * FROM SubmittedInspectionForm where id = :id")
    fun fetchObservable(id: Int?): LiveData<SubmittedInspectionForm?>

    @Query(
        """
    SELECT * FROM SubmittedInspectionForm 
    where inspectionFormId = :inspectionFormId 
    and vehicleId = :vehicleId
    """
    )
    /**
     * Unlike the suspending fetch below, this one does not filter on queued, so it can also return
     * a form that is waiting in the queue.
     */
    fun fetchObservable(inspectionFormId: Int?, vehicleId: Int?): LiveData<SubmittedInspectionForm?>

    @Query("""
    UPDATE SubmittedInspectionForm SET queued = 0, queueId = null 
    WHERE id = :id
    """)
    /**
     * Clearing both columns makes the row show up again in the unqueued queries and drop out of
     * fetchQueued.
     */
    fun dequeue(id: Int)

    @Transaction
    @Query(
        """
    SELECT * FROM SubmittedInspectionForm 
    where inspectionFormId = :inspectionFormId 
    and vehicleId = :vehicleId
    and queued = 0
    """
    )
    /**
     * Only an unqueued row matches. A null argument never matches, because comparing with NULL in
     * SQL is never true.
     */
    suspend fun fetch(inspectionFormId: Int?, vehicleId: Int?): SubmittedInspectionForm?

    @Transaction
    @Query("SELECT * FROM SubmittedInspectionForm where id = :id")
    suspend fun fetchSuspending(id: Int): SubmittedInspectionForm?

    @Query("SELECT * FROM SubmittedInspectionForm")
    override fun fetchAll(): List<SubmittedInspectionForm>

    @Query(
        """
      SELECT * FROM SubmittedInspectionForm
      where vehicleId = :vehicleId 
      and queued = 0 
    """
    )
    fun fetchAllUnqueuedForVehicle(vehicleId: Int?): List<SubmittedInspectionForm>

    @Query(
        """
    SELECT * FROM SubmittedInspectionForm   
    where queued = 1
    order by queueId
    """
    )
    /**
     * Ordering by queueId returns the queued forms in their queue order.
     */
    suspend fun fetchQueued(): List<SubmittedInspectionForm>

    @Query(
        """
    SELECT * FROM SubmittedInspectionForm   
    where queued = 1
    order by queueId
    """
    )
    fun fetchQueuedObservable(): LiveData<List<SubmittedInspectionForm>?>

    @Query(
        """
      SELECT * FROM SubmittedInspectionForm
      where queued = 0 
    """
    )
    suspend fun fetchAllUnqueued(): List<SubmittedInspectionForm>

    @Query(
        """
      UPDATE SubmittedInspectionForm SET errorJson = :json
      WHERE id = :id
    """
    )
    /**
     * Passing null as json clears any stored error for that form.
     */
    suspend fun updateInspectionFormErrorJson(id: Int, json: String?)

    @Query("DELETE FROM SubmittedInspectionForm")
    override fun deleteAll()

    @Query(
        """
    DELETE FROM SubmittedInspectionForm 
    where inspectionFormId = :inspectionFormId
    and vehicleId = :vehicleId
    """
    )
    /**
     * This removes every row for the pair, whether queued or not.
     */
    fun delete(inspectionFormId: Int?, vehicleId: Int?)

    @Query("DELETE FROM SubmittedInspectionForm where id = :id")
    suspend fun deleteSuspending(id: Int?)

    @Query("DELETE FROM SubmittedInspectionForm where id = :id")
    fun delete(id: Int?)

    @Transaction
    suspend fun updateInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        // The item's form id picks the form, and inspectionItemId picks the slot within it. If the
        // form id is null, error throws IllegalStateException. If no item in the form matches,
        // indexOfFirst gives -1 and the assignment throws, which ends the transaction without
        // writing.
        submittedInspectionItem.submittedInspectionFormId?.let { submittedInspectionFormId ->
            val submittedForm = fetch(submittedInspectionFormId)
            val submittedItemIndex =
                submittedForm.submittedInspectionItems.indexOfFirst { it.inspectionItemId == submittedInspectionItem.inspectionItemId }

            submittedForm.submittedInspectionItems[submittedItemIndex] =
                submittedInspectionItem

            // The whole form is written back through BaseDao's insert with the replaced item in
            // its list.
            insert(submittedForm)
        } ?: error("submittedInspectionFormId is null")
    }
}

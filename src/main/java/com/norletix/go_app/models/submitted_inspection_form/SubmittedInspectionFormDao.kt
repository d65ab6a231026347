/*
 * Room data access for the submitted_inspection_form table. Rows with a non-null local_id count as
 * queued and rows with a null local_id as unqueued, and the reads and deletes split on that
 * column. Reads come in blocking, suspending or LiveData form over the same SQL.
 * updateInspectionItem chains fetchSuspending and the inherited insert to swap one item inside a
 * stored form.
 */
package com.norletix.go_app.models.submitted_inspection_form

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

@Dao
interface SubmittedInspectionFormDao : BaseDao<SubmittedInspectionForm> {

    @Query("SELECT * FROM submitted_inspection_form")
    override fun fetchAll(): List<SubmittedInspectionForm>

    /**
     * Declared non-null, unlike fetchSuspending, which returns null when no row has the id.
     */
    @Query("SELECT * FROM submitted_inspection_form WHERE id = :id")
    @Deprecated("Please use suspending variant of this method")
    override fun fetch(id: Int): SubmittedInspectionForm

    @Query("SELECT * FROM submitted_inspection_form WHERE id = :id")
    suspend fun fetchSuspending(id: Int): SubmittedInspectionForm?

    @Query("SELECT * FROM submitted_inspection_form WHERE id = :id")
    fun fetchObservable(id: Int?): LiveData<SubmittedInspectionForm>

    /**
     * Both filters use =, so a null inspectionFormId or vehicleId matches no row in SQL.
     */
    @Query("SELECT * FROM submitted_inspection_form WHERE inspection_form_id = :inspectionFormId AND vehicle_id = :vehicleId")
    suspend fun fetch(inspectionFormId: Int?, vehicleId: Int?): SubmittedInspectionForm?

    @Query("SELECT * FROM submitted_inspection_form WHERE inspection_form_id = :inspectionFormId AND vehicle_id = :vehicleId")
    fun fetchObservable(
        inspectionFormId: Int?,
        vehicleId: Int?
    ): LiveData<SubmittedInspectionForm>

    @Query("SELECT * FROM submitted_inspection_form WHERE local_id is not null")
    fun fetchQueued(): List<SubmittedInspectionForm>?

    @Query("SELECT * FROM submitted_inspection_form WHERE local_id is not null")
    fun fetchQueuedObservable(): LiveData<List<SubmittedInspectionForm>?>?

    @Query(
        "SELECT * FROM submitted_inspection_form WHERE local_id is null AND vehicle_id = :vehicleId\n" +
                "AND not exists(select * from submitted_inspection_form where vehicle_id = :vehicleId AND\n" +
                "local_id is not null)"
    )
    /**
     * Returns the vehicle's unqueued forms only while that vehicle has no queued form. For
     * example, if vehicle 7 has one row with a local_id, the result is empty even though unqueued
     * rows exist.
     */
    fun fetchAllUnqueuedForVehicle(vehicleId: Int?): List<SubmittedInspectionForm>?

    @Query("SELECT * FROM submitted_inspection_form WHERE local_id is null")
    suspend fun fetchAllUnqueued(): List<SubmittedInspectionForm>

    /**
     * Removes the row only when it is queued; an unqueued row with the same id stays in place.
     */
    @Query("DELETE FROM submitted_inspection_form WHERE local_id IS NOT null AND id = :id")
    fun dequeue(id: Int)

    /**
     * Uses the same condition as dequeue, so it also leaves unqueued rows in place.
     */
    @Query("DELETE FROM submitted_inspection_form WHERE id = :id AND local_id IS NOT null")
    fun delete(id: Int?)

    /**
     * Unlike delete(id), this removes queued and unqueued rows alike.
     */
    @Query("DELETE FROM submitted_inspection_form WHERE inspection_form_id = :inspectionFormId AND vehicle_id = :vehicleId")
    fun delete(inspectionFormId: Int?, vehicleId: Int?)

    @Query("UPDATE submitted_inspection_form SET error_json = :json WHERE id = :id")
    suspend fun updateInspectionFormErrorJson(id: Int, json: String?)

    @Query("DELETE FROM submitted_inspection_form")
    override fun deleteAll()

    /**
     * Replaces the item with a matching inspectionItemId inside its parent form, then writes the
     * whole form back with insert.
     */
    suspend fun updateInspectionItem(submittedInspectionItem: SubmittedInspectionItem) {
        val formId = submittedInspectionItem.submittedInspectionFormId
            ?: throw IllegalStateException("submittedInspectionFormId is null")
        val inspectionForm = fetchSuspending(formId)
            ?: throw IllegalStateException("No submitted inspection form with id $formId")

        var idx = -1
        for (i in inspectionForm.submittedInspectionItems.indices) {
            if (inspectionForm.submittedInspectionItems[i].inspectionItemId == submittedInspectionItem.inspectionItemId) {
                idx = i
                break
            }
        }
        // Needs a matching item: if the loop finds none, idx stays -1 and this assignment throws.
        inspectionForm.submittedInspectionItems[idx] = submittedInspectionItem
        insert(inspectionForm)
    }
}

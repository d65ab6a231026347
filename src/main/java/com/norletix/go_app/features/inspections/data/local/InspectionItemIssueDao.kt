/*
 * Room access to the InspectionItemIssue table. Each BaseDao read has a suspending twin, so
 * callers can choose blocking or coroutine use.
 */
package com.norletix.go_app.features.inspections.data.local

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.features.inspections.data.local.model.InspectionItemIssueEntity
import com.norletix.go_app.models.BaseDao

@Dao
interface InspectionItemIssueDao : BaseDao<InspectionItemIssueEntity> {
    @Query("SELECT * FROM InspectionItemIssue")
    override fun fetchAll(): List<InspectionItemIssueEntity>

    /**
     * Room runs suspending queries off the caller's thread. The plain ones block, and by Room's
     * default they are refused on the main thread.
     */
    @Query("SELECT * FROM InspectionItemIssue")
    suspend fun fetchAllSuspending(): List<InspectionItemIssueEntity>

    @Query("SELECT * FROM InspectionItemIssue where id = :id")
    override fun fetch(id: Int): InspectionItemIssueEntity?

    @Query("SELECT * FROM InspectionItemIssue where id = :id")
    suspend fun fetchSuspending(id: Int): InspectionItemIssueEntity?

    @Query("DELETE FROM InspectionItemIssue")
    override fun deleteAll()
}

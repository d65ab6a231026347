/*
 * Room DAO for the SubmittedInspectionItemResult table; it gives BaseDao's fetchAll, deleteAll and
 * fetch queries that read every row, delete every row, or read one row by id.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.Dao
import androidx.room.Query

import com.norletix.go_app.models.BaseDao
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult

@Dao
interface SubmittedInspectionItemResultDao : BaseDao<SubmittedInspectionItemResult> {
    @Query("SELECT * FROM SubmittedInspectionItemResult")
    override fun fetchAll(): List<SubmittedInspectionItemResult>

    @Query("DELETE FROM SubmittedInspectionItemResult")
    override fun deleteAll()

    @Query("SELECT * FROM SubmittedInspectionItemResult where id = :id")
    override fun fetch(id: Int): SubmittedInspectionItemResult

    /**
     * Runs the same query as fetch, but declares a nullable result, so an id with no matching row
     * yields null.
     */
    @Query("SELECT * FROM SubmittedInspectionItemResult where id = :id")
    fun fetchByIdNullable(id: Int): SubmittedInspectionItemResult?
}

/*
 * Room DAO for the SubmittedInspectionItem table; it ties BaseDao's fetchAll, deleteAll and fetch
 * to queries that read every row, delete every row, or read one row by id.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.Dao
import androidx.room.Query

import com.norletix.go_app.models.BaseDao
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

@Dao
interface SubmittedInspectionItemDao : BaseDao<SubmittedInspectionItem> {
    @Query("SELECT * FROM SubmittedInspectionItem")
    override fun fetchAll(): List<SubmittedInspectionItem>

    @Query("DELETE FROM SubmittedInspectionItem")
    override fun deleteAll()

    @Query("SELECT * FROM SubmittedInspectionItem where id = :id")
    override fun fetch(id: Int): SubmittedInspectionItem

    /**
     * Runs the same query as fetch, but the nullable return type lets a missing id come back as
     * null.
     */
    @Query("SELECT * FROM SubmittedInspectionItem where id = :id")
    fun fetchByIdNullable(id: Int): SubmittedInspectionItem?
}

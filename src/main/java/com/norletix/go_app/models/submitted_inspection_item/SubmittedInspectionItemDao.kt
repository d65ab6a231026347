/*
 * Room data access for the submitted_inspection_item table: read all rows, read one by id (null
 * when none matches), or clear the table; other writes come from BaseDao.
 */
package com.norletix.go_app.models.submitted_inspection_item

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface SubmittedInspectionItemDao : BaseDao<SubmittedInspectionItem> {
    @Query("SELECT * FROM submitted_inspection_item")
    override fun fetchAll(): List<SubmittedInspectionItem>

    @Query("SELECT * FROM submitted_inspection_item WHERE id = :id")
    override fun fetch(id: Int): SubmittedInspectionItem?

    @Query("DELETE FROM submitted_inspection_item")
    override fun deleteAll()
}

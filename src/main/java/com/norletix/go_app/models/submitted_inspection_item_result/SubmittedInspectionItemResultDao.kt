/*
 * Room data access for the SubmittedInspectionItemResult table, whose SQL name is the class name
 * rather than snake_case like the other tables here. It can read all rows, read one by id, or
 * clear the table.
 */
package com.norletix.go_app.models.submitted_inspection_item_result

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface SubmittedInspectionItemResultDao : BaseDao<SubmittedInspectionItemResult> {
    @Query("SELECT * FROM SubmittedInspectionItemResult")
    override fun fetchAll(): List<SubmittedInspectionItemResult>

    @Query("SELECT * FROM SubmittedInspectionItemResult WHERE id = :id")
    override fun fetch(id: Int): SubmittedInspectionItemResult?

    @Query("DELETE FROM SubmittedInspectionItemResult")
    override fun deleteAll()
}

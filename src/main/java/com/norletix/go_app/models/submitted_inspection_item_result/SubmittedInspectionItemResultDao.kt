package com.norletix.go_app.models.submitted_inspection_item_result

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface SubmittedInspectionItemResultDao : BaseDao<SubmittedInspectionItemResult> {
    /**
     * Loads every row with no filter.
     */
    @Query("SELECT * FROM submitted_inspection_item_result")
    override fun fetchAll(): List<SubmittedInspectionItemResult>

    /**
     * Nullable return: a missing id gives null rather than an exception.
     */
    @Query("SELECT * FROM submitted_inspection_item_result WHERE id = :id")
    override fun fetch(id: Int): SubmittedInspectionItemResult?

    @Query("DELETE FROM submitted_inspection_item_result")
    override fun deleteAll()
}

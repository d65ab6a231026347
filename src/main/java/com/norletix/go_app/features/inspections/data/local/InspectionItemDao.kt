/*
 * Room access to the InspectionItem table. The overrides bind BaseDao's generic fetch-all, by-id
 * and clear calls to this table.
 */
package com.norletix.go_app.features.inspections.data.local

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao
import com.norletix.go_app.models.inspection_item.InspectionItem

@Dao
interface InspectionItemDao : BaseDao<InspectionItem> {

    @Query("SELECT * FROM InspectionItem")
    override fun fetchAll(): List<InspectionItem>

    /**
     * Returns null when no row has the id. fetchByIdNullable runs the same query.
     */
    @Query("SELECT * FROM InspectionItem where id = :id")
    override fun fetch(id: Int): InspectionItem?

    @Query("SELECT * FROM InspectionItem where id = :id")
    fun fetchByIdNullable(id: Int): InspectionItem?

    @Query("DELETE FROM InspectionItem")
    override fun deleteAll()
}

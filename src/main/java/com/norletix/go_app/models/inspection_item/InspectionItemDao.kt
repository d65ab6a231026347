/*
 * Room DAO for inspection_items that fills in the BaseDao reads and delete: all items sorted by
 * name, one by id, and clearing the table.
 */
package com.norletix.go_app.models.inspection_item

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface InspectionItemDao : BaseDao<InspectionItem> {
    @Query("select * from inspection_items order by name")
    override fun fetchAll(): List<InspectionItem>

    @Query("select * from inspection_items where id = :id")
    override fun fetch(id: Int): InspectionItem?

    @Query("delete from inspection_items")
    override fun deleteAll()
}

/*
 * Declares the Room queries for MeterEntry rows: lookup by id, which either throws or returns null
 * when no row matches, listing every row, and clearing the table.
 */
package com.norletix.go_app.models.meter_entry

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface MeterEntryDao : BaseDao<MeterEntry> {
    @Query("SELECT * FROM MeterEntry where id = :id")
    override fun fetch(id: Int): MeterEntry

    @Query("SELECT * FROM MeterEntry where id = :id")
    fun fetchByIdNullable(id: Int): MeterEntry?

    @Query("SELECT * FROM MeterEntry")
    override fun fetchAll(): List<MeterEntry>

    @Query("DELETE FROM MeterEntry")
    override fun deleteAll()
}

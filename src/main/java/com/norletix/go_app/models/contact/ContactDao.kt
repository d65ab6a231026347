/*
 * Room DAO for the Contact table, adding queries to BaseDao for all rows, one row by id, and
 * clearing the table.
 */
package com.norletix.go_app.models.contact

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface ContactDao : BaseDao<Contact> {

    @Query("SELECT * FROM Contact")
    override fun fetchAll(): List<Contact>

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM Contact where id = :id")
    fun fetchByIdNullable(id: Int): Contact?

    @Query("SELECT * FROM Contact where id = :id")
    override fun fetch(id: Int): Contact?

    @Query("DELETE FROM Contact")
    override fun deleteAll()
}

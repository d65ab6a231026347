/*
 * Room queries for the Image table: list all rows, clear the table, or load one row by id.
 */
package com.norletix.go_app.models.image

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.BaseDao

@Dao
interface ImageDao : BaseDao<Image> {
    @Query("SELECT * FROM Image")
    override fun fetchAll(): List<Image>

    @Query("DELETE FROM Image")
    override fun deleteAll()

    /**
     * This runs the same query as fetch below; the nullable return lets callers handle an id that
     * has no row.
     */
    @Query("SELECT * FROM Image where id = :id")
    fun fetchByIdNullable(id: Int): Image?

    @Query("SELECT * FROM Image where id = :id")
    override fun fetch(id: Int): Image
}

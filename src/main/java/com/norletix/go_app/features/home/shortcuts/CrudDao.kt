/*
 * Generic suspend create, read, update and delete contract for Room DAOs. read carries no query,
 * so each extending DAO must annotate its own.
 */
package com.norletix.go_app.features.home.shortcuts

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

interface CrudDao<T> {

    /**
     * REPLACE makes creating an object whose primary key already exists overwrite that row instead
     * of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun create(obj: T)

    suspend fun read(id: Int): T?

    @Update
    suspend fun update(obj: T)

    @Delete
    suspend fun delete(obj: T)
}

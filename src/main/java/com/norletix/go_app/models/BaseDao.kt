package com.norletix.go_app.models

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction

/**
 * A generic [androidx.room.Dao] base interface which defines base methods and operations which
 * should be implemented across all DAO classes.
 */
interface BaseDao<T> {
    /**
     * Inserts one or more `T` objects
     * @param obj The T objects
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insert(vararg obj: T)

    /**
     * Inserts a list of `T` objects
     * @param obj The list of T objects
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insert(obj: List<T>)

    /**
     * Suspends and inserts one or more `T` objects
     * @param obj The T objects
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSuspending(vararg obj: T)

    /**
     * Suspends and inserts a list of `T` objects
     * @param obj The list of T objects
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSuspending(obj: List<T>)

    /**
     * Suspends and deletes a single `T` object
     * @param obj The T object to delete
     */
    @Delete
    suspend fun deleteSuspending(obj: T)

    /**
     * Deletes one or more `T` objects
     * @param obj The T objects
     */
    @Delete
    fun delete(vararg obj: T)

    /**
     * Attempts to fetch all `T`
     * @return All T objects
     */
    fun fetchAll(): List<T>

    /**
     * Attempts to fetch a `T` by its [id]
     * @param id the id to search for in the database
     * @return The T object with id [id]
     */
    fun fetch(id: Int): T?

    /**
     * Removes all `T` from the database table
     */
    fun deleteAll()
}

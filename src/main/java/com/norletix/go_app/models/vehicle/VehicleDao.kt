/*
 * Gives Room the SQL for the BaseDao lookups on the Vehicle table and adds suspending variants. It
 * also adds a paged search that matches the query anywhere in a name and sorts by name.
 */
package com.norletix.go_app.models.vehicle

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface VehicleDao : BaseDao<Vehicle> {
    @Query("SELECT * FROM VEHICLE")
    suspend fun fetchAllSuspending(): List<Vehicle>

    /**
     * Same query as fetchAllSuspending but blocking, so callers must run it off the main thread.
     */
    @Query("SELECT * FROM VEHICLE")
    override fun fetchAll(): List<Vehicle>

    @Query("DELETE FROM Vehicle")
    override fun deleteAll()

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Vehicle where id = :id")
    override fun fetch(id: Int): Vehicle?

    @Query("SELECT * FROM Vehicle where id = :id")
    fun fetchByIdNullable(id: Int): Vehicle?

    @Query("SELECT * FROM Vehicle where id = :id")
    suspend fun fetchSuspending(id: Int): Vehicle?

    @Query("SELECT * FROM Vehicle WHERE name LIKE '%' || :query || '%' ORDER BY name ASC")
    fun queryVehiclesPaged(query: String): PagingSource<Int, Vehicle>
}

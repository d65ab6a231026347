/*
 * Room DAO for the VehicleSpecs table that fills in the fetch, fetchAll and deleteAll queries of
 * BaseDao and adds fetchByIdNullable, whose return type allows null for an id with no row.
 */
package com.norletix.go_app.models.vehicle_specs

import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface VehicleSpecsDao :
    BaseDao<VehicleSpecs> {

    @Query("SELECT * FROM VehicleSpecs where id = :id")
    override fun fetch(id: Int): VehicleSpecs

    @Query("SELECT * FROM VehicleSpecs where id = :id")
    fun fetchByIdNullable(id: Int): VehicleSpecs?

    @Query("SELECT * FROM VehicleSpecs")
    override fun fetchAll(): List<VehicleSpecs>

    @Query("DELETE FROM VehicleSpecs")
    override fun deleteAll()
}

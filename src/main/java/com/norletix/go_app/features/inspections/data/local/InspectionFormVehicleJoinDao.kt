/*
 * Room access to the InspectionFormVehicleJoin link table, where each row pairs an
 * inspectionFormId with a vehicleId. Inserts skip rows that clash with an existing key. Reads join
 * Vehicle or InspectionForm through the link table to list one side for a given id on the other.
 * Results come as plain lists, legacy DataSource factories or Paging 3 PagingSources, some
 * filtered by a name substring.
 */
package com.norletix.go_app.features.inspections.data.local

import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle

@Dao
interface InspectionFormVehicleJoinDao {

    /**
     * IGNORE skips any row whose key or unique constraint already exists. It keeps the stored row
     * and inserts the rest without raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: List<InspectionFormVehicleJoinEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg obj: InspectionFormVehicleJoinEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSuspending(obj: Array<out InspectionFormVehicleJoinEntity>)

    /**
     * The inner join yields one Vehicle per matching link row. Vehicles with no link to the form
     * are left out, and the sort ignores ASCII case.
     */
    @Query("""
      SELECT * FROM Vehicle 
      INNER JOIN InspectionFormVehicleJoin 
      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId
      WHERE InspectionFormVehicleJoin.inspectionFormId = :inspectionFormId
      ORDER BY name COLLATE NOCASE
    """)
    @Transaction
    fun fetchVehiclesForInspectionForm(inspectionFormId: Int): List<Vehicle>

    /**
     * vehicleAssigned is bound as 1 or 0, so one call returns either assigned or unassigned
     * vehicles, never both. The overload below drops this filter. An empty query keeps every
     * vehicle whose name is non-null.
     */
    @Query("""
        SELECT * FROM Vehicle 
        INNER JOIN InspectionFormVehicleJoin 
        ON Vehicle.id == InspectionFormVehicleJoin.vehicleId
        WHERE InspectionFormVehicleJoin.inspectionFormId = :inspectionFormId 
        AND name LIKE '%' || :query || '%'
        AND vehicleAssigned = :vehicleAssigned
        ORDER BY name COLLATE NOCASE
    """)
    fun fetchVehiclesForInspectionFormPaged(inspectionFormId: Int, query: String, vehicleAssigned: Boolean): PagingSource<Int, Vehicle>

    @Query("""
        SELECT * FROM Vehicle 
        INNER JOIN InspectionFormVehicleJoin 
        ON Vehicle.id == InspectionFormVehicleJoin.vehicleId
        WHERE InspectionFormVehicleJoin.inspectionFormId = :inspectionFormId 
        AND name LIKE '%' || :query || '%'
        ORDER BY name COLLATE NOCASE
    """)
    fun fetchVehiclesForInspectionFormPaged(inspectionFormId: Int, query: String): PagingSource<Int, Vehicle>


    /**
     * Keeps only rows where lastInspectedAt is set and the name matches. There is no count or
     * recency threshold.
     */
    @Query("""
        SELECT * FROM Vehicle 
        INNER JOIN InspectionFormVehicleJoin 
        ON Vehicle.id == InspectionFormVehicleJoin.vehicleId
        WHERE InspectionFormVehicleJoin.inspectionFormId = :inspectionFormId 
        AND name LIKE '%' || :query || '%'
        AND lastInspectedAt IS NOT NULL
        ORDER BY name COLLATE NOCASE
    """)
    fun fetchFrequentlyInspectedVehiclesForInspectionFormPaged(inspectionFormId: Int, query: String): PagingSource<Int, Vehicle>

    /**
     * Works in the reverse direction: it lists the forms linked to one vehicle, sorted by title
     * ignoring ASCII case.
     */
    @Query("""
      SELECT * FROM InspectionForm 
      INNER JOIN InspectionFormVehicleJoin 
      ON InspectionForm.id == InspectionFormVehicleJoin.inspectionFormId
      WHERE InspectionFormVehicleJoin.vehicleId = :vehicleId
      ORDER BY title COLLATE NOCASE
    """)
    @Transaction
    fun fetchInspectionFormsForVehicle(vehicleId: Int): List<InspectionForm>

    @Query("""
      SELECT * FROM Vehicle 
      INNER JOIN InspectionFormVehicleJoin 
      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId
      WHERE InspectionFormVehicleJoin.inspectionFormId = :inspectionFormId
      ORDER BY name COLLATE NOCASE
    """)
    @Transaction
    fun fetchVehiclesDataSourceForInspectionForm(inspectionFormId: Int): DataSource.Factory<Int, Vehicle>

    /**
     * Same as the factory above, narrowed to names containing the query. % and _ in the query act
     * as wildcards.
     */
    @Query("""
      SELECT * FROM Vehicle 
      INNER JOIN InspectionFormVehicleJoin 
      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId
      WHERE InspectionFormVehicleJoin.inspectionFormId = :inspectionFormId
      and name LIKE '%' || :query  || '%'
      ORDER BY name COLLATE NOCASE
    """)
    @Transaction
    fun fetchVehiclesDataSourceForInspectionForm(inspectionFormId: Int, query: String): DataSource.Factory<Int, Vehicle>

    /**
     * Returns the raw link rows, not the forms or vehicles they point to.
     */
    @Query("SELECT * FROM InspectionFormVehicleJoin")
    suspend fun fetchAll(): List<InspectionFormVehicleJoinEntity>

    /**
     * Clears every link but leaves the Vehicle and InspectionForm rows in place.
     */
    @Query("DELETE FROM InspectionFormVehicleJoin")
    fun deleteAll()
}

/*
 * Reads and writes the inspection_forms_vehicles link table, resolving a form to its vehicles and
 * a vehicle to its forms by joining through it. Inserts use REPLACE, so inserting a pair that
 * already exists overwrites that row instead of failing.
 */
package com.norletix.go_app.models.inspection_form_vehicle_join

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle

@Dao
interface InspectionFormVehicleJoinDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspending(vararg obj: InspectionFormVehicleJoin)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: List<InspectionFormVehicleJoin>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: InspectionFormVehicleJoin)

    /**
     * The comma join keeps only vehicles that have a link row for this form, and these results
     * come back in no set order.
     */
    @Query("select vehicles.* from vehicles, inspection_forms_vehicles " +
            "where vehicles.id = inspection_forms_vehicles.vehicle_id and inspection_forms_vehicles.inspection_form_id = :inspectionFormId")
    fun fetchVehiclesForInspectionForm(inspectionFormId: Int): List<Vehicle>

    @Query("select vehicles.* from vehicles, inspection_forms_vehicles " +
            "where vehicles.id = inspection_forms_vehicles.vehicle_id and inspection_forms_vehicles.inspection_form_id = :inspectionFormId " +
            "order by vehicles.number")
    fun fetchVehiclesDataSourceForInspectionForm(inspectionFormId: Int): DataSource.Factory<Int, Vehicle>

    /**
     * The query is wrapped in % on both sides, so it matches vehicle numbers containing it
     * anywhere; an empty query matches every linked vehicle, and % or _ typed in it act as
     * wildcards.
     */
    @Query("select vehicles.* from vehicles, inspection_forms_vehicles " +
            "where vehicles.id = inspection_forms_vehicles.vehicle_id and inspection_forms_vehicles.inspection_form_id = :inspectionFormId " +
            "and vehicles.number like '%' || :query || '%' order by vehicles.number")
    fun fetchVehiclesDataSourceForInspectionForm(inspectionFormId: Int, query: String): DataSource.Factory<Int, Vehicle>

    /**
     * Each link row for the vehicle yields one form row, with no ordering.
     */
    @Query("select inspection_forms.* from inspection_forms, inspection_forms_vehicles " +
            "where inspection_forms.id = inspection_forms_vehicles.inspection_form_id and inspection_forms_vehicles.vehicle_id = :vehicleId")
    fun fetchInspectionFormsForVehicle(vehicleId: Int): List<InspectionForm>

    @Query("delete from inspection_forms_vehicles")
    fun deleteAll()
}

/*
 * Room DAO for the inspection_forms table that fills in the BaseDao reads and delete and adds a
 * suspending read, a query for forms holding an in-progress form, paged sources, and a delete by
 * vehicle.
 */
package com.norletix.go_app.models.inspection_form

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao

@Dao
interface InspectionFormDao : BaseDao<InspectionForm> {
    @Query("select * from inspection_forms order by name")
    override fun fetchAll(): List<InspectionForm>

    @Query("select * from inspection_forms order by name")
    suspend fun fetchAllSuspending(): List<InspectionForm>

    @Query("select * from inspection_forms where id = :id")
    override fun fetch(id: Int): InspectionForm?

    @Query("delete from inspection_forms where vehicle_id = :vehicleId")
    fun deleteByVehicle(vehicleId: Int?)

    /**
     * A form counts as in progress when its in_progress_form column is non-null, and
     * InProgressFormConverter writes a non-null value only for a non-null InProgressForm.
     */
    @Query("select * from inspection_forms where in_progress_form is not null")
    fun fetchInProgressForms(): List<InspectionForm>

    @Query("select * from inspection_forms order by name")
    fun fetchDataSource(): DataSource.Factory<Int, InspectionForm>

    @Query("select * from inspection_forms where vehicle_id = :vehicleId order by name")
    fun fetchDataSource(vehicleId: Int): DataSource.Factory<Int, InspectionForm>

    @Query("delete from inspection_forms")
    override fun deleteAll()
}

/*
 * Room access to the InspectionForm table: blocking and suspending lookups, paging factories split
 * by vehicle, title and description search as PagingSources, and bulk deletes. The overrides bind
 * BaseDao's generic calls to this table.
 */
package com.norletix.go_app.features.inspections.data.local

import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.norletix.go_app.models.BaseDao
import com.norletix.go_app.models.inspection_form.InspectionForm

@Dao
interface InspectionFormDao : BaseDao<InspectionForm> {

    @Query("SELECT * FROM InspectionForm")
    override fun fetchAll(): List<InspectionForm>

    @Query("SELECT * FROM InspectionForm")
    suspend fun fetchAllSuspending(): List<InspectionForm>

    @Query("SELECT * FROM InspectionForm where id = :id")
    override fun fetch(id: Int): InspectionForm?

    @Query("SELECT * FROM InspectionForm where id = :id")
    suspend fun fetchSuspending(id: Int): InspectionForm?

    @Query("SELECT * FROM InspectionForm where inProgressForm is not NULL")
    fun fetchInProgressForms(): List<InspectionForm>?

    @Query("SELECT * FROM InspectionForm where vehicleId is NULL ORDER BY title COLLATE NOCASE")
    fun fetchDataSource(): DataSource.Factory<Int, InspectionForm>

    /**
     * Returns forms for one vehicle, sorted ignoring ASCII case, so "brakes" comes before "Cab".
     * The overload above returns only forms with no vehicle.
     */
    @Query("SELECT * FROM InspectionForm where vehicleId = :vehicleId ORDER BY title COLLATE NOCASE")
    fun fetchDataSource(vehicleId: Int): DataSource.Factory<Int, InspectionForm>

    /**
     * Matches the query as a substring of description or title. An empty query matches any row
     * where either field is non-null, and % or _ in the query act as wildcards. Room binds
     * frequentlyUsed as 1 or 0.
     */
    @Query("""
   SELECT * FROM InspectionForm 
   WHERE (description LIKE '%' || :query || '%' OR title LIKE '%' || :query || '%')
   AND isFrequentlyUsed = :frequentlyUsed 
   ORDER BY title ASC
   """)
    fun queryFormsPaged(query: String, frequentlyUsed: Boolean): PagingSource<Int, InspectionForm>

    /**
     * Runs the same search across both isFrequentlyUsed groups.
     */
    @Query("SELECT * FROM InspectionForm WHERE description LIKE '%' || :query || '%' OR title LIKE '%' || :query || '%' ORDER BY title ASC")
    fun queryFormsPaged(query: String): PagingSource<Int, InspectionForm>

    @Query("DELETE FROM InspectionForm")
    override fun deleteAll()

    /**
     * In SQL "= NULL" is never true, so passing null deletes nothing.
     */
    @Query("DELETE FROM InspectionForm where vehicleId = :vehicleId")
    fun deleteByVehicle(vehicleId: Int?)
}

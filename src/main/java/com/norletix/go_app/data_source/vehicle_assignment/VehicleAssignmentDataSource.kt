/*
 * Fetches pages of assignments for one vehicle. The first page is always requested as "1", and
 * later pages use the key supplied by the paging base.
 */
package com.norletix.go_app.data_source.vehicle_assignment

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.VehicleAssignmentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment

import retrofit2.Call

/**
 * The vehicle id is kept as a string and passed straight to the API without conversion.
 */
class VehicleAssignmentDataSource(
    val vehicleId: String,
    private val api: VehicleAssignmentApi
): BaseDataSource<VehicleAssignment>() {

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<VehicleAssignment>> {
        return api.query(vehicleId, params.key.toString(), params.requestedLoadSize.toString())
    }

    /**
     * Only requestedLoadSize is taken from the initial params; the page number is fixed.
     */
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<VehicleAssignment>> {
        return api.query(vehicleId, "1", params.requestedLoadSize.toString())
    }

}

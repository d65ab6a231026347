/*
 * Pages through the vehicles for one inspection form, filtered by a search string. Both load paths
 * call the same endpoint with the same form id and query. They differ only in the page number they
 * send.
 */
package com.norletix.go_app.data_source.vehicle.inspection

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.vehicle.Vehicle

import retrofit2.Call

class InspectionVehicleDataSource(
    private val inspectionFormId: Int,
    private val query: String,
    private val vehicleApi: VehicleApi
) : BaseDataSource<Vehicle>() {

    /**
     * Follow-up loads send the page key that the paging base provides, along with the requested
     * size.
     */
    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Vehicle>> {
        return vehicleApi.queryForInspectionForm(
            inspectionFormId,
            query,
            params.key.toString(),
            params.requestedLoadSize.toString()
        )
    }

    /**
     * The initial load is fixed to page "1", so only requestedLoadSize comes from params.
     */
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Vehicle>> {
        return vehicleApi.queryForInspectionForm(
            inspectionFormId,
            query,
            "1",
            params.requestedLoadSize.toString()
        )
    }
}

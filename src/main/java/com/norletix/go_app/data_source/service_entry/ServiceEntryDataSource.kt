/*
 * Pages a vehicle's service entries through ServiceEntryApi.getByVehicleId; the vehicle id is kept
 * as a String and sent as given, and each method returns a Retrofit Call for the base class to
 * run.
 */
package com.norletix.go_app.data_source.service_entry

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.service_entry.ServiceEntry

import retrofit2.Call

class ServiceEntryDataSource(
    private val vehicleId: String,
    private val serviceEntryApi: ServiceEntryApi
) : BaseDataSource<ServiceEntry>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<ServiceEntry>> {
        return serviceEntryApi.getByVehicleId(vehicleId, "1", params.requestedLoadSize.toString())
    }

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<ServiceEntry>> {
        // Later pages send LoadParams.key as the page number.
        return serviceEntryApi.getByVehicleId(vehicleId, params.key.toString(), params.requestedLoadSize.toString())
    }
}

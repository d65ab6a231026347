/*
 * Supplies pages of vehicles for a page-keyed paging source. Each load builds a Retrofit call from
 * the fixed query map, a page number and the requested page size, all sent as strings.
 */
package com.norletix.go_app.data_source.vehicle

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.data_source.ListDataSource
import com.norletix.go_app.models.vehicle.Vehicle

import retrofit2.Call

class VehicleDataSource(
    private val queryMap: Map<String, String>,
    private val api: VehicleApi
) : ListDataSource<Vehicle>() {

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Vehicle>> {
        return api.query(queryMap, params.key.toString(), params.requestedLoadSize.toString())
    }

    /**
     * The first load always asks for page "1". Later loads in afterQuery send whatever key the
     * paging base passes in.
     */
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Vehicle>> {
        return api.query(queryMap, "1", params.requestedLoadSize.toString())
    }
}

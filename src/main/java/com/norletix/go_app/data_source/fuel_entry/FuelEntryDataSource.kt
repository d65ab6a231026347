/*
 * Builds paged requests for one vehicle's fuel entries through queryDeprecated, passing the
 * vehicle id as text: page "1" on the initial load, then the paging key as the page number.
 */
package com.norletix.go_app.data_source.fuel_entry

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.FuelEntryApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.fuel_entry.FuelEntry

import retrofit2.Call

class FuelEntryDataSource(val vehicleId: String, val api: FuelEntryApi) : BaseDataSource<FuelEntry>() {

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<FuelEntry>> {
        return api.queryDeprecated(vehicleId, (params.key.toString().toInt()).toString(), (params.requestedLoadSize).toString())
    }

    /**
     * The initial load's requested size can differ from later loads' sizes.
     */
    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<FuelEntry>> {
        return api.queryDeprecated(vehicleId, "1", (params.requestedLoadSize).toString())
    }
}

/*
 * Fetches meter entry pages by passing one fixed filter map, plus the page number and size as
 * strings, to MeterEntryApi.query.
 */
package com.norletix.go_app.data_source.meter_entry

import com.norletix.go_app.api.MeterEntryApi
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class MeterEntryDataSource(
    private val queryMap: Map<String, String>,
    private val meterEntryApi: MeterEntryApi
) : PagedApiDataSource<MeterEntry>() {

    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<MeterEntry>> {
        return meterEntryApi.query(queryMap, pageNumber.toString(), loadSize.toString())
    }

    companion object {
        /**
         * Builds that filter map for one vehicle, so vehicleId 42 gives {"q[vehicle_id_eq]":
         * "42"}.
         */
        fun getQueryByVehicleId(vehicleId: Int): Map<String, String> = mapOf("q[vehicle_id_eq]" to vehicleId.toString())
    }
}

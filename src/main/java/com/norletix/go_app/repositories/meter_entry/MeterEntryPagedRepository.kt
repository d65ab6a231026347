/*
 * Exposes meter entries to the paged base class through a remote data source filtered by a query
 * map fixed at injection.
 */
package com.norletix.go_app.repositories.meter_entry

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go_app.api.MeterEntryApi
import com.norletix.go_app.data_source.meter_entry.MeterEntryDataSource
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.paging.PagedApiDataSource
import com.norletix.go_app.paging.PagedRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MeterEntryPagedRepository @Inject constructor(
    val api: MeterEntryApi,
    private val queryMap: Map<String, String>,
) : PagedRepository<MeterEntry>() {

    /**
     * Each read builds a new MeterEntryDataSource, always with the same queryMap.
     */
    override val remoteDataSource: PagedApiDataSource<MeterEntry>
        get() = MeterEntryDataSource(queryMap, api)
}

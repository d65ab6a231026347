/*
 * Page-keyed part source whose two loads differ only in page: the initial load requests page "1"
 * and later loads use the paging key. Both send the search text, location id, a location flag,
 * sort order and extra params.
 */
package com.norletix.go_app.data_source.part

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.PartApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.part.Part

import retrofit2.Call

class PartDataSource(
    private val api: PartApi,
    private val query: String?,
    private val partLocationId: Int?,
    private val sortBy: String?,
    private val additionalParams: Map<String, String>?
) : BaseDataSource<Part>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Part>> {
        // The flag is true when a location id exists and null otherwise, never false; for example,
        // id 7 gives true and no id gives null.
        val partLocationId = partLocationId?.let { true } ?: null

        // A missing sort is sent as an empty string and missing extra params as an empty map.
        return api.query(
            query,
            this.partLocationId,
            partLocationId,
            "1",
            params.requestedLoadSize.toString(),
            this.sortBy ?: "",
            this.additionalParams.orEmpty()
        )
    }

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Part>> {
        val partLocationId = partLocationId?.let { true } ?: null

        return this.api.query(
            query,
            this.partLocationId,
            partLocationId,
            params.key.toString(),
            params.requestedLoadSize.toString(),
            this.sortBy ?: "",
            this.additionalParams.orEmpty()
        )
    }
}

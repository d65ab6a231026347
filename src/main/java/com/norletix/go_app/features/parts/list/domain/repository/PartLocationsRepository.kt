/*
 * Declares the contract for loading part locations as a paged stream, using string query
 * parameters, a starting page and a page size.
 */
package com.norletix.go_app.features.parts.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.parts.list.domain.model.PartLocation

interface PartLocationsRepository {
    suspend fun getPartLocations(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<PartLocation>>
}

/*
 * Declares the contract for loading part locations as a Paging stream, filtered by string query
 * params, a starting page and a page size.
 */
package com.norletix.go_app.features.partsv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import kotlinx.coroutines.flow.Flow

interface PartLocationsRepository {
    suspend fun getPartLocations(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<PartLocation>>
}

/*
 * Declares the parts data contract: a paged parts stream that can also take a saved PartLocation,
 * a single-part lookup by a params map, and a UPC update for one part id.
 */
package com.norletix.go_app.features.partsv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.partsv2.domain.model.Part
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import kotlinx.coroutines.flow.Flow

interface PartsRepository {
    suspend fun getParts(
        savedPartLocation: PartLocation?,
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<Part>>

    suspend fun getPart(params: Map<String, String>): Flow<Resource<Part>>

    suspend fun updatePartUpc(partId: Int, upc: String?): Flow<Resource<Part>>
}

/*
 * Declares the parts data contract: one part wrapped in Resource, a paged parts list that can be
 * narrowed to one location, and a UPC update returning a Resource-wrapped part.
 */
package com.norletix.go_app.features.parts.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.parts.list.domain.model.Part

interface PartsRepository {

    suspend fun getPart(
        params: Map<String, String>,
    ): Flow<Resource<Part>>

    suspend fun getParts(
        selectedPartLocationId: Int?,
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Part>>

    suspend fun updatePartUpc(partId: Int, upc: String): Flow<Resource<Part>>
}

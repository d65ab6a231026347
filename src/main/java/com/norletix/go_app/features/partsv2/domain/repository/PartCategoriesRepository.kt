/*
 * Declares the contract for loading part categories as a Paging stream, filtered by string query
 * params, a starting page and a page size.
 */
package com.norletix.go_app.features.partsv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.partsv2.domain.model.PartCategory
import kotlinx.coroutines.flow.Flow

interface PartCategoriesRepository {
    suspend fun getPartCategories(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<PartCategory>>
}

/*
 * Declares the contract for loading part categories as a paged stream, using string query
 * parameters, a starting page and a page size.
 */
package com.norletix.go_app.features.parts.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.parts.list.domain.model.PartCategory

interface PartCategoriesRepository {
    suspend fun getPartCategories(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<PartCategory>>
}

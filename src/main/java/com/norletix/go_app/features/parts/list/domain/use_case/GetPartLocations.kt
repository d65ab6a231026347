/*
 * Forwards filters, page and load size to PartLocationsRepository and returns its paged Flow
 * unchanged.
 */
package com.norletix.go_app.features.parts.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.parts.list.domain.model.PartLocation
import com.norletix.go_app.features.parts.list.domain.repository.PartLocationsRepository
import javax.inject.Inject

class GetPartLocations @Inject constructor(private val repository: PartLocationsRepository) {
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = "1".toIntOrNull() ?: 1,
        loadSize: Int = 10
    ): Flow<PagingData<PartLocation>> = repository.getPartLocations(params, page, loadSize)
}

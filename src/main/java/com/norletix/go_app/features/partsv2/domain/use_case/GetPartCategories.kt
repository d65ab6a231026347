/*
 * Exposes paged category loading as a callable use case that forwards its arguments, in the same
 * order, to PartCategoriesRepository.
 */
package com.norletix.go_app.features.partsv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.partsv2.domain.model.PartCategory
import com.norletix.go_app.features.partsv2.domain.repository.PartCategoriesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPartCategories @Inject constructor(
    private val repository: PartCategoriesRepository,
) {
    /**
     * With the defaults, a call that gives only params asks for page 1 in pages of 10 items.
     */
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = "1".toIntOrNull() ?: 1,
        loadSize: Int = 10
    ): Flow<PagingData<PartCategory>> {
        return repository.getPartCategories(
            params,
            page,
            loadSize,
        )
    }
}

/*
 * Forwards query parameters, page, load size and an optional location filter to
 * PartsRepository.getParts, returning its paged Flow unchanged.
 */
package com.norletix.go_app.features.parts.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository
import javax.inject.Inject

class GetParts @Inject constructor(private val repository: PartsRepository) {
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = "1".toIntOrNull() ?: 1,
        loadSize: Int = 10,
        selectedPartLocationId: Int? = null,
    ): Flow<PagingData<Part>> = repository.getParts(selectedPartLocationId, params, page, loadSize)
}

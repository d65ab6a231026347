/*
 * Exposes paged part loading as a callable use case over PartsRepository, which callers may narrow
 * with an optional saved PartLocation.
 */
package com.norletix.go_app.features.partsv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.partsv2.domain.model.Part
import com.norletix.go_app.features.partsv2.domain.model.PartLocation
import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetParts @Inject constructor(
    private val repository: PartsRepository
) {
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = "1".toIntOrNull() ?: 1,
        loadSize: Int = 10,
        savedPartLocation: PartLocation? = null
    ): Flow<PagingData<Part>> {
        // The repository takes savedPartLocation first, so the arguments are reordered here. With
        // the defaults this asks for page 1, 10 items, and no saved location.
        return repository.getParts(
            savedPartLocation,
            params,
            page,
            loadSize
        )
    }
}

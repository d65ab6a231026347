/*
 * Use case that passes a part id and new UPC string to PartsRepository.updatePartUpc and returns
 * the repository's Flow of Resource-wrapped Part without changes.
 */
package com.norletix.go_app.features.parts.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository
import javax.inject.Inject

class UpdatePartUpc @Inject constructor(
    private val partsRepository: PartsRepository
) {
    suspend operator fun invoke(partId: Int, upc: String): Flow<Resource<Part>> {
        return partsRepository.updatePartUpc(partId, upc)
    }
}

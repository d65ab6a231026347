/*
 * Wraps PartsRepository.updatePartUpc as a callable use case. It forwards the part id and a UPC
 * that may be null, and returns the repository's Flow of Resource holding the Part.
 */
package com.norletix.go_app.features.partsv2.domain.use_case

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.partsv2.domain.model.Part
import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UpdatePartUpc @Inject constructor(
    private val partsRepository: PartsRepository
) {
    suspend operator fun invoke(
        partId: Int,
        upc: String?
    ): Flow<Resource<Part>> {
        return partsRepository.updatePartUpc(partId, upc)
    }
}

/*
 * Wraps PartsRepository.getPart as a callable use case. It passes the params map through unchanged
 * and returns the repository's Flow of Resource exactly as it comes.
 */
package com.norletix.go_app.features.partsv2.domain.use_case

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.partsv2.domain.model.Part
import com.norletix.go_app.features.partsv2.domain.repository.PartsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPart @Inject constructor(
    private val repository: PartsRepository
) {
    suspend operator fun invoke(
        params: Map<String, String>,
    ): Flow<Resource<Part>> {
        return repository.getPart(params)
    }
}

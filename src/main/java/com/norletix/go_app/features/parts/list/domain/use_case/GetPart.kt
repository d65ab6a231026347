/*
 * Use case that forwards string query parameters to PartsRepository.getPart and returns its Flow
 * of Resource-wrapped Part without changing it.
 */
package com.norletix.go_app.features.parts.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.domain.repository.PartsRepository
import javax.inject.Inject

class GetPart @Inject constructor(
    private val repository: PartsRepository,
) {
    suspend operator fun invoke(
        params: Map<String, String>,
    ): Flow<Resource<Part>> = repository.getPart(params)
}

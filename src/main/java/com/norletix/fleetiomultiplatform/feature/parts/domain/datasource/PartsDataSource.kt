/*
 * Declares how one page of parts is fetched from query params, a page and a load size, and
 * returned as a KResource of part DTOs.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part.KPartDto

interface PartsDataSource {

    suspend fun getParts(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartDto>>
}

/*
 * A use case that fetches a page of parts by passing params, page and load size unchanged to the
 * injected PartsDataSource.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part.KPartDto
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartsDataSource

class GetParts(
    private val dataSource: PartsDataSource,
) {

    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartDto>> {
        // The data source's KResource is returned as is, with no extra error mapping.
        return dataSource.getParts(params, page, loadSize)
    }
}

/*
 * A use case that fetches a page of part manufacturers by passing its arguments unchanged to the
 * injected PartManufacturerDataSource.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_manufacturer.KPartManufacturerDto
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartManufacturerDataSource

class GetPartManufacturers(
    private val dataSource: PartManufacturerDataSource,
) {

    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartManufacturerDto>> {
        // Errors arrive already wrapped in KResource by the data source, so this call adds no
        // handling of its own.
        return dataSource.getPartManufacturers(params, page, loadSize)
    }
}

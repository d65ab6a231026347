/*
 * Declares how one page of part manufacturers is fetched: the caller gives query params, a page
 * and a load size, and gets a KResource of manufacturer DTOs.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_manufacturer.KPartManufacturerDto

interface PartManufacturerDataSource {

    suspend fun getPartManufacturers(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartManufacturerDto>>
}

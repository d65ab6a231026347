/*
 * Declares how one page of part categories is fetched: the caller gives query params, a page and a
 * load size, and gets a KResource of category DTOs.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_category.KPartCatergoryDto

interface PartCategoryDataSource {

    suspend fun getPartCategories(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartCatergoryDto>>
}

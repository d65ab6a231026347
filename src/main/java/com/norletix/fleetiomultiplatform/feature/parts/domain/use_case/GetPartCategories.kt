/*
 * A use case that fetches a page of part categories by passing its three arguments unchanged to
 * the injected PartCategoryDataSource.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.parts.data.model.part_category.KPartCatergoryDto
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartCategoryDataSource

class GetPartCategories(
    private val dataSource: PartCategoryDataSource,
) {

    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KPartCatergoryDto>> {
        // Success or Error comes straight from the data source; nothing is caught or remapped
        // here.
        return dataSource.getPartCategories(params, page, loadSize)
    }
}

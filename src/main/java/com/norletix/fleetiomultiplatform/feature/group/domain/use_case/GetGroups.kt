/*
 * Wraps a GroupDataSource as a callable use case that passes filters, page and load size through
 * unchanged and returns the source's KResource result as is.
 */
package com.norletix.fleetiomultiplatform.feature.group.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.group.data.model.KGroupDto
import com.norletix.fleetiomultiplatform.feature.group.domain.datasource.GroupDataSource

class GetGroups(
    private val dataSource: GroupDataSource,
) {
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): KResource<List<KGroupDto>> = dataSource.getContactGroups(params, page, loadSize)
}

/*
 * Declares the paged lookup of contact groups, returning one page of KGroupDto items wrapped in a
 * KResource per call.
 */
package com.norletix.fleetiomultiplatform.feature.group.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.group.data.model.KGroupDto

interface GroupDataSource {
    suspend fun getContactGroups(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): KResource<List<KGroupDto>>
}

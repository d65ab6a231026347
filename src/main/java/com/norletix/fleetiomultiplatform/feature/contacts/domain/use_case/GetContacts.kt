/*
 * Exposes a ContactDataSource as a callable use case that passes each contact page request
 * straight through.
 */
package com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.fleetiomultiplatform.feature.contacts.domain.datasource.ContactDataSource

class GetContacts(
    private val dataSource: ContactDataSource
) {
    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KContactDto>?> {
        // Adds no validation, so handling of bad page or loadSize values and any error result come
        // entirely from the data source.
        return dataSource.getContacts(params, page, loadSize)
    }
}

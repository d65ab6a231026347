/*
 * Declares the contract for contact sources: fetch one page of contacts as a KResource with a
 * nullable list, and suspend-insert one contact.
 */
package com.norletix.fleetiomultiplatform.feature.contacts.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto

interface ContactDataSource {
    suspend fun getContacts(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): KResource<List<KContactDto>?>

    suspend fun insertContactItem(item: KContactDto)
}

/*
 * Declares the contract for loading contacts as a paged stream, given query parameters, a starting
 * page and a page size.
 */
package com.norletix.go_app.features.contacts.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.domain.model.Contact
import kotlinx.coroutines.flow.Flow

interface ContactsRepository {

    suspend fun getContacts(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<Contact>>
}

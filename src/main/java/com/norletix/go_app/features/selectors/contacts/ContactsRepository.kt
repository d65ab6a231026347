/*
 * Contact paging comes from PagingRepositoryImpl over a ContactsRemoteDataSource, which by default
 * reuses this repository's queryString and api.
 */
package com.norletix.go_app.features.selectors.contacts

import androidx.paging.PagingData

import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl

class ContactsRepository(
    val queryString: String? = null,
    private val contactsApi: ContactsApi,
    val dataSource: ContactsRemoteDataSource = ContactsRemoteDataSource(
        queryString = queryString, apiClient = contactsApi
    )
) : PagingRepository<Contact, ContactDto> by PagingRepositoryImpl(dataSource)

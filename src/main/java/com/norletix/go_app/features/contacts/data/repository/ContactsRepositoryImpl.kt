/*
 * Exposes contacts as a paged Flow. The pager calls the API for each page number it needs with a
 * fixed load size and the caller's filters. Each page of DTOs is then mapped to domain Contacts,
 * and the flow runs on the injected dispatcher.
 */
package com.norletix.go_app.features.contacts.data.repository

import androidx.paging.PagingData
import androidx.paging.map

import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.contacts.data.mapper.toDomain
import com.norletix.go_app.features.contacts.data.remote.ContactsApi
import com.norletix.go_app.features.contacts.domain.model.Contact
import com.norletix.go_app.features.contacts.domain.repository.ContactsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The dispatcher defaults to Dispatchers.IO when the class is built without one.
 */
class ContactsRepositoryImpl @Inject constructor(
    private val contactsApi: ContactsApi,
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ContactsRepository {
    /**
     * Each call builds a new pager through createPager, and flowOn runs the upstream mapping on
     * the given dispatcher.
     */
    override suspend fun getContacts(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Contact>> =
        // The pager supplies the page number; the passed-in page is not used.
        createPager { contactsApi.query(params, it, loadSize) }
            .flow
            .map { pagingData ->
                pagingData.map { it.toDomain() }
            }
            .flowOn(dispatcher)
}

/*
 * Supplies paged watcher contacts for one issue, handing every PagingRepository call to a
 * PagingRepositoryImpl built around a WatchersRemoteDataSource.
 */
package com.norletix.go_app.features.issues.domain

import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl
import com.norletix.go_app.features.issues.data.WatchersRemoteDataSource
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.features.selectors.contacts.ContactDto
import com.norletix.go_app.features.selectors.contacts.ContactsApi

/**
 * A caller may pass its own dataSource; otherwise one is built from issueId and contactsApi, and
 * the delegate is created once from it.
 */
class WatchersRepository(
    val issueId: Int,
    private val contactsApi: ContactsApi,
    val dataSource: WatchersRemoteDataSource = WatchersRemoteDataSource(
        issueId,
        contactsApi,
    ),
) : PagingRepository<Contact, ContactDto> by PagingRepositoryImpl(dataSource)

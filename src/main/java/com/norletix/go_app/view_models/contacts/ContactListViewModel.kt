/*
 * Exposes a paged contact list and its network state, both driven by a query trigger. Each call to
 * loadContacts or searchContacts posts a new RepoTrigger. The repository then returns a fresh
 * paged listing for that query, and contacts and networkState switch to that listing's LiveData.
 */
package com.norletix.go_app.view_models.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.norletix.go_app.view_models.appRepositories
import androidx.paging.PagedList

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.repositories.contact.ContactRepository

class ContactListViewModel : ViewModel() {
    /**
     * Setting an equal instance still emits, because LiveData does not skip repeated values, so
     * each call starts a new listing.
     */
    data class RepoTrigger(val queryText: String? = null)

    private val repoTrigger = MutableLiveData<RepoTrigger>()
    private val contactRepository: ContactRepository = appRepositories().contactRepository
    private val repoResult: LiveData<RemotePagedListing<Contact>> =
        repoTrigger.map { contactRepository.getContacts(it.queryText) }
    /**
     * switchMap drops the previous listing's source, so only the latest query's pages are
     * delivered.
     */
    val contacts: LiveData<PagedList<Contact>> = repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState<Contact>> = repoResult.switchMap { it.networkState }

    fun loadContacts() {
        // setValue must run on the main thread.
        repoTrigger.value = RepoTrigger()
    }

    fun searchContacts(queryText: String?) {
        repoTrigger.value = RepoTrigger(queryText)
    }
}

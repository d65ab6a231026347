/*
 * Serves contacts from the contact API in several shapes: a single selectable page as LiveData, a
 * Paging 3 flow, a LiveData paged list with its network state, and suspend calls to get, create or
 * update one contact. Every paged path asks for 10 items per page. The mutable query field feeds
 * only remoteDataSource, which builds a fresh data source from it each time it is read, so the
 * field must be set before that read.
 */
package com.norletix.go_app.repositories.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.ContactApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.data_source.contact.ContactDataSource
import com.norletix.go_app.data_source.contact.ContactDataSourceFactory
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.paging.PagedApiDataSource
import com.norletix.go_app.paging.PagedRepository
import com.norletix.go_app.repositories.SelectableRepository
import kotlinx.coroutines.flow.Flow
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class ContactRepository @Inject constructor(private val api: ContactApi)
    : PagedRepository<Contact>(), SelectableRepository {

    override val remoteDataSource: PagedApiDataSource<Contact> get() = ContactDataSource(query, api)

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val result = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        // Exceptions, such as a non-numeric pagination header, post Error with a null body.
        doAsync({ result.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()

            val items: List<Selectable> = response.body() ?: listOf()
            val error = response.errorBody()
            val headers = response.headers()
            val currentPage = headers.get("x-pagination-current-page")?.toInt() ?: 1
            val totalPage = headers.get("x-pagination-total-pages")?.toInt() ?: 1
            // With no pagination headers both values default to 1, so hasNextPage is false.
            val hasNextPage = currentPage < totalPage
            if (response.isSuccessful)
                result.postValue(NetworkState.Success(PaginateResponse(currentPage, items, hasNextPage)))
            else
                result.postValue(NetworkState.Error(error))
        }

        return result
    }

    fun getContactsPaged(
        query: Map<String, String>
    ): Flow<PagingData<Contact>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                DefaultPagingSource<Contact>(query,
                    { params, search, _ ->
                        api.queryWithResponse(params, search)
                    })
            }
        ).flow
    }

    /**
     * Contacts matching the search text (null lists all), paged 10 at a time through the api.
     */
    fun getContacts(query: String?): RemotePagedListing<Contact> {
        val sourceFactory = ContactDataSourceFactory(query, api)
        // switchMap follows whichever data source the factory last published, so the state keeps
        // tracking the live source after a refresh replaces it.
        val networkState = sourceFactory.dataSourceSet.switchMap { it.networkStateChanged }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        return RemotePagedListing(LivePagedListBuilder(sourceFactory, config).build(), networkState)
    }

    suspend fun getContact(contactId: Int?): Contact {
        // contactId must be non-null; the cast throws otherwise.
        return api.get(contactId as Int)
    }

    suspend fun saveContact(isNewEntry: Boolean, contact: Contact): Contact {
        // New entries are created; other entries are updated by their id, which must then be
        // non-null.
        return if (isNewEntry) {
            api.create(contact)
        } else {
            api.update(contact.id as Int, contact)
        }
    }

    var query: String? = null
}

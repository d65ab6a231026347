/*
 * Fetches, pages, creates and updates parts through the injected PartApi, and serves part lists to
 * selection screens. Suspend methods call the api directly and leave any failure to the caller.
 * The two selectable-item methods work differently: they return LiveData at once, set to Loading,
 * then start a blocking call on an Anko doAsync background thread and later post Success or Error.
 * Two paging stacks sit side by side. queryPartPaged builds a Paging 3 flow, while getPartsList
 * builds a LiveData PagedList together with a network-state stream. Every paging config asks for
 * 10 items a page.
 */
package com.norletix.go_app.repositories.part

import kotlinx.coroutines.flow.Flow
import org.jetbrains.anko.doAsync
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.PartApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.data_source.part.PartDataSourceFactory
import com.norletix.go_app.features.parts.list_filter.PartListAvailabilityFilterOption
import com.norletix.go_app.features.parts.list_filter.PartListSortOption
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.SelectableUsageRepository
import java.io.IOException
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PartRepository @Inject constructor(private val api: PartApi): SelectableUsageRepository {
    suspend fun getPart(upcCode: String?): Part {
        // A null code is sent as an empty string in the query, and first() throws if the api
        // returns no parts.
        val params = mapOf(
                "q[id_or_upc_eq]" to (upcCode ?: "")
        )
        return api.get(params).first()
    }

    override fun getMostUsedSelectableItems(queryMap: Map<String, String>): LiveData<NetworkState<List<Selectable>>> {
        val networkState = MutableLiveData<NetworkState<List<Selectable>>>(NetworkState.Loading())

        doAsync {
            // The page and page size are fixed, so this returns the first 10 most-used items and
            // keeps no pagination info.
            val pageNum = "1"

            // Only IOException is caught here. It posts an Error with no body, and the early
            // return keeps a second state from being posted.
            val response = try {
                api.queryWithCall(
                        queryMap,
                        pageNum,
                        "10"
                ).execute()
            } catch (e: IOException) {
                networkState.postValue(NetworkState.Error(null))
                return@doAsync
            }

            // When the response is unsuccessful and has no body, this falls back to an empty list,
            // and the error body is posted instead.
            val selectable: List<Selectable> = response.body() ?: emptyList()
            val errorBody = response.errorBody()

            // postValue is needed because this runs off the main thread, so observers see Loading
            // first and then the posted result.
            when (response.isSuccessful) {
                true ->
                    networkState.postValue(NetworkState.Success(selectable))
                false ->
                    networkState.postValue(NetworkState.Error(errorBody))
            }
        }

        return networkState
    }

    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val networkState = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        doAsync {
            val response = try {
                api.queryWithCall(
                        queryMap,
                        page,
                        "10"
                ).execute()
            } catch (e: IOException) {
                networkState.postValue(NetworkState.Error(null))
                return@doAsync
            }

            val body: List<Selectable> = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            val headers = response.headers()
            // Missing headers count as page 1 of 1. For example, page 2 of 5 gives true, while
            // page 5 of 5, or no headers at all, gives false.
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            // More pages remain while the current page is below the total page count
            val totalProgress = currentPage < (headers["x-pagination-total-pages"]?.toInt() ?: 1)
            val paginateResponse = PaginateResponse(currentPage, body, totalProgress)

            when (response.isSuccessful) {
                true ->
                    networkState.postValue(NetworkState.Success(paginateResponse))
                false ->
                    networkState.postValue(NetworkState.Error(errorBody))
            }
        }

        return networkState
    }

    suspend fun queryPart(query: Map<String, String>): List<Part> = api.get(query)

    /**
     * A new DefaultPagingSource is built each time the Pager asks for one, for example after an
     * invalidation. initialLoadSize is set to 10, so the first load is not the default three
     * pages.
     */
    fun queryPartPaged(query: Map<String, String>): Flow<PagingData<Part>> =
            Pager(
                    config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                    pagingSourceFactory = {
                        DefaultPagingSource(query) { queryMap, page, perPage ->
                            api.queryWithResp(queryMap, page, perPage)
                        }
                    }
            ).flow

    /**
     * The paged part list: parts matching the search text at [activePartLocation], sorted by
     * [sortBy] and filtered by [availabilityFilter] (its query key set to 1; ALL adds none), 10 a
     * page through the api.
     */
    fun getPartsList(
        query: String?,
        activePartLocation: PartLocation?,
        sortBy: PartListSortOption?,
        availabilityFilter: PartListAvailabilityFilterOption?
    ): RemotePagedListing<Part> {
        val additionalParams = availabilityFilter?.queryKey?.takeIf { it.isNotEmpty() }?.let { mapOf(it to "1") }
        val sourceFactory = PartDataSourceFactory(api, query, activePartLocation, sortBy?.sortValue, additionalParams)
        // switchMap follows the network state of whichever data source the factory created last,
        // so after a refresh the listing reports the new source's state.
        val networkState = sourceFactory.dataSourceSet.switchMap { it.networkStateChanged }
        // With placeholders off, the list holds only loaded items. The first load and every later
        // page are each 10 items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        return RemotePagedListing(LivePagedListBuilder(sourceFactory, config).build(), networkState)
    }

    /**
     * isNewPart picks create or update. For an update, the part must carry a non-null Int id,
     * because the cast throws otherwise.
     */
    suspend fun save(isNewPart: Boolean, part: Part): Part {
        return when (isNewPart) {
            true ->
                api.create(part)
            else ->
                updatePart(part.id as Int, part)
        }
    }

    private suspend fun updatePart(id: Int, part: Part): Part {
        return api.update(id, part)
    }

    suspend fun getPart(
            partId: Int?,
            permissions: Boolean = false,
            attachmentPermissions: Boolean = false,
            includeWorkOrderUsageInfo: Boolean? = null,
            lifoFifo: Boolean = false,
    ): Part {
        // partId follows the same cast rule. lifoFifo is sent as true when true and as null when
        // false.
        return api.get(partId as Int, permissions, attachmentPermissions, includeWorkOrderUsageInfo, lifoFifo.takeIf { it })
    }
}

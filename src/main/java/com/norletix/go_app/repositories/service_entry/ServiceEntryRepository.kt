package com.norletix.go_app.repositories.service_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.api.request.toServiceEntryUpdateRequest
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.data_source.service_entry.ServiceEntryDataSourceFactory
import com.norletix.go_app.data_source.service_entry.ServiceEntryPagingSource
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.service_entry.MsiInvoice
import com.norletix.go_app.models.service_entry.RepairOrderStatus
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.await
import timber.log.Timber
import javax.inject.Inject

/**
 * Service entries through the v2 API (ServiceEntryApi), written after the other repositories of
 * this package (FuelEntryRepository, IssueRepository) from what its callers use.
 */
class ServiceEntryRepository @Inject constructor(
    private val serviceEntryApi: ServiceEntryApi,
    private val cacheRepository: CacheRepository,
) {

    // Old-style paged list of a vehicle's entries, 10 a page, as FuelEntryRepository.getFuelEntries.
    fun getServiceEntries(vehicleId: Int?): RemotePagedListing<ServiceEntry> {
        val dataSourceFactory = ServiceEntryDataSourceFactory(vehicleId.toString(), serviceEntryApi)
        val networkState = dataSourceFactory.dataSourceSet.switchMap { dataSource -> dataSource.networkStateChanged }
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        val pagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
        return RemotePagedListing(pagedList, networkState)
    }

    // A fresh paging source for each invalidation, 10 a page. The pages always come from the
    // server; cacheOption is taken for the callers that pass one.
    @Suppress("UNUSED_PARAMETER")
    fun getServiceEntriesPaged(
        params: Map<String, String>,
        cacheOption: CacheOption = CacheOption.None,
    ): Flow<PagingData<ServiceEntry>> =
        Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = { ServiceEntryPagingSource(params, serviceEntryApi) }
        ).flow

    suspend fun getServiceEntry(id: Int): ServiceEntry = serviceEntryApi.get(id)

    // Fetches the server's copy of the given entry; the entry must have an id.
    suspend fun getServiceEntry(serviceEntry: ServiceEntry): ServiceEntry =
        getServiceEntry(checkNotNull(serviceEntry.id) { "service entry id is null" })

    // Pending entries whose repair order is in a ready status, with the repair order details,
    // kept in the cache under the account and user.
    suspend fun getReadyToPayServiceEntries(cacheOption: CacheOption = CacheOption.None): List<ServiceEntry> {
        val params = mapOf(
            "q[auto_integrate_repair_order_id_not_null]" to "1",
            "q[auto_integrate_repair_order_status_in]" to RepairOrderStatus.getReadyRoStatuses().joinToString(","),
            "include_ro_details" to "true",
        )
        return cacheRepository.getValue(CacheKey.from("GetReadyToPayServiceEntries", params), cacheOption) {
            serviceEntryApi.query(params, "1", "100")
        } ?: emptyList()
    }

    suspend fun updateServiceEntryLineItem(serviceEntryId: Int, lineItem: ServiceEntryLineItem) {
        val lineItemId = checkNotNull(lineItem.id.intValue()) { "line item has no server id" }
        serviceEntryApi.updateLineItem(serviceEntryId, lineItemId, lineItem.toServiceEntryUpdateRequest())
    }

    suspend fun getInvoice(serviceEntryId: Int): MsiInvoice = serviceEntryApi.getInvoice(serviceEntryId)

    // Saves (creates or updates) the entry, as IssueRepository.saveIssue: the attachment,
    // label and meter attributes are filled from the edited values first.
    fun saveServiceEntry(serviceEntry: ServiceEntry, isNewEntry: Boolean): LiveData<NetworkState<ServiceEntry>> =
        liveData(Dispatchers.IO) {
            emit(NetworkState.Loading())
            serviceEntry.commentsAttributes = serviceEntry.comments?.toList()
            serviceEntry.documentsAttributes = serviceEntry.documents?.mapNotNull {
                if (it.id != null) { if (it.destroy) it.copy(fileUrl = null) else null } else it
            }
            serviceEntry.imagesAttributes = serviceEntry.images?.mapNotNull {
                if (it.id != null) { if (it.destroy) it.copy(fileUrl = null) else null } else it
            }
            serviceEntry.labels?.let { labels -> serviceEntry.labelIds = labels.mapNotNull { it.id } }
            serviceEntry.issues?.let { issues -> serviceEntry.issueIds = issues.mapNotNull { it.id } }
            serviceEntry.meterEntryAttributes = serviceEntry.meterEntry?.copy()
            serviceEntry.secondaryMeterEntryAttributes = serviceEntry.secondaryMeterEntry?.copy()
            serviceEntry.repairPriorityClassId = serviceEntry.repairPriorityClass?.id ?: serviceEntry.repairPriorityClassId
            try {
                val saved = if (isNewEntry) {
                    serviceEntryApi.create(serviceEntry).await()
                } else {
                    serviceEntryApi.update(serviceEntry.id as Int, serviceEntry).await()
                }
                emit(NetworkState.Success(saved))
            } catch (exception: retrofit2.HttpException) {
                Timber.e(exception)
                emit(NetworkState.Error(exception.response()?.errorBody()))
            } catch (exception: Exception) {
                Timber.e(exception)
                emit(NetworkState.Error(exception.message?.toResponseBody(), exception = exception))
            }
        }
}

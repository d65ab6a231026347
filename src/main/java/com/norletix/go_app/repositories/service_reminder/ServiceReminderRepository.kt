package com.norletix.go_app.repositories.service_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.data_source.DefaultPagingSource
import com.norletix.go_app.data_source.service_reminder.ServiceReminderDataSourceFactory
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.networkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderCounts
import com.norletix.go_app.models.service_reminder.ServiceReminderGroup
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.data_source.service_reminder.watchers.ServiceReminderWatchersDataSourceFactory
import com.norletix.go_app.repositories.WatchableRepository
import com.norletix.go_app.models.service_reminder.SnoozeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody.Companion.toResponseBody
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAmount
import retrofit2.HttpException
import retrofit2.await
import timber.log.Timber
import javax.inject.Inject

/**
 * Service reminders through the v1 API (ServiceReminderApi), written from what its callers use,
 * after the other repositories of the app.
 */
class ServiceReminderRepository @Inject constructor(val api: ServiceReminderApi) : WatchableRepository {

    suspend fun getServiceReminder(id: Int): ServiceReminder = api.get(id)

    // Loads the server's copy of the reminder as a network state (the reminder needs an id).
    fun getServiceReminder(serviceReminder: ServiceReminder): LiveData<NetworkState<ServiceReminder>> =
        networkState { api.get(serviceReminder.id as Int) }

    // Fetched side by side; the result keeps the order of ids.
    suspend fun getServiceReminders(ids: List<Int>): List<ServiceReminder> = coroutineScope {
        ids.map { id -> async { api.get(id) } }.awaitAll()
    }

    // Old-style paged list of one vehicle's reminders by status, 10 a page.
    fun getServiceRemindersByStatus(vehicleId: Int?): RemotePagedListing<ServiceReminder> {
        val dataSourceFactory = ServiceReminderDataSourceFactory(vehicleId, api)
        val networkState = dataSourceFactory.dataSourceSet.switchMap { dataSource -> dataSource.networkStateChanged }
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        val pagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
        return RemotePagedListing(pagedList, networkState)
    }

    // Fleet-wide reminders in the given statuses ("snoozed|due_soon|overdue" and the like), one
    // group per vehicle.
    fun getServiceRemindersPaged(scope: String): Flow<PagingData<ServiceReminderGroup>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                DefaultPagingSource { _, page, perPage ->
                    api.getServiceRemindersByVehicleResp(page.toInt(), perPage.toInt(), scope)
                }
            }
        ).flow

    // Reminders of one vehicle (or all, with no vehicle) in the given statuses; queries are added
    // to the request (q[...] filters).
    fun getServiceRemindersPaged(
        vehicleId: Int?,
        scope: String = DEFAULT_SCOPE,
        queries: Map<String, String> = emptyMap(),
    ): Flow<PagingData<ServiceReminder>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                DefaultPagingSource(queries) { queryMap, page, perPage ->
                    api.getServiceRemindersByStatusResp(page.toInt(), perPage.toInt(), vehicleId, scope, queryMap)
                }
            }
        ).flow

    suspend fun getServiceReminderCounts(): ServiceReminderCounts = api.getCounts()

    fun saveServiceReminder(serviceReminder: ServiceReminder, isNewEntry: Boolean): LiveData<NetworkState<ServiceReminder>> =
        networkState {
            if (isNewEntry) {
                api.create(serviceReminder).await()
            } else {
                api.update(serviceReminder.id as Int, serviceReminder).await()
            }
        }

    suspend fun delete(id: Int): Unit = api.delete(id)

    suspend fun deleteServiceReminder(id: Int) {
        api.delete(id)
    }

    override suspend fun watch(watchableId: Int) = api.watch(watchableId)

    override suspend fun unwatch(watchableId: Int) = api.unwatch(watchableId)

    // Watchers of one reminder, 10 a page, with the network state of the current page source.
    override fun getWatchers(watchableId: Int): RemotePagedListing<Contact> {
        val dataSourceFactory = ServiceReminderWatchersDataSourceFactory(watchableId, api)
        val networkState = dataSourceFactory.dataSourceSet.switchMap { it.networkStateChanged }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        return RemotePagedListing(LivePagedListBuilder(dataSourceFactory, config).build(), networkState)
    }

    suspend fun watchServiceReminder(id: Int) = api.watch(id)

    fun startWatchingServiceReminder(id: Int): Flow<Unit> = flow { emit(api.watch(id)) }

    fun stopWatchingServiceReminder(id: Int): Flow<Unit> = flow { emit(api.unwatch(id)) }

    // Snoozes the reminder until the given time.
    suspend fun snooze(id: Int, date: OffsetDateTime): Result<ServiceReminder> =
        runCatching { api.snooze(id, SnoozeRequest(date.toString())) }

    // Snoozes the reminder for the period from now.
    suspend fun snoozeServiceReminder(id: Int, period: TemporalAmount): ServiceReminder =
        api.snooze(id, SnoozeRequest(OffsetDateTime.now().plus(period).toString()))

    // Snoozes the reminder for quantity units (days, weeks, ...) from now.
    fun snoozeServiceReminder(id: Int, quantity: Int, unit: ChronoUnit): Flow<ServiceReminder> = flow {
        emit(api.snooze(id, SnoozeRequest(OffsetDateTime.now().plus(quantity.toLong(), unit).toString())))
    }

    companion object {
        const val DEFAULT_SCOPE = "snoozed|due_soon|overdue"
    }
}

/*
 * Serves vehicle data to the app by combining calls through VehicleApi, the local AppDatabase and
 * CacheRepository. Single-vehicle actions are mostly suspend calls passed straight to the API.
 * List screens get either LiveData PagedList listings, built from DataSource factories and a
 * boundary callback, or Paging 3 Flows built with Pager. Callback-style queries report progress as
 * NetworkState values in LiveData. For inspection forms, an unfiltered page fetched from the
 * server is written to the database so that later offline reads can use it.
 */
package com.norletix.go_app.repositories.vehicle

import javax.inject.Named

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.api.request.MeterEntrySetRequest
import com.norletix.go_app.api.request.UpdateVehicleStatusRequest
import com.norletix.go_app.core.arch.paging.PaginatedList
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.data_source.vehicle.VehicleDataSourceFactory
import com.norletix.go_app.data_source.vehicle.inspection.InspectionVehicleDataSourceFactory
import com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.PagedListingWithList
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.repositories.vehicle.watchers.VehicleWatchersDataSource
import com.norletix.go_app.services.NetworkService

import java.util.HashMap
import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Two VehicleApi instances are injected: create and update use the one qualified
 * "vehicle_api_ignore_null", and every other call uses vehicleApi. networkService is read only
 * when choosing the inspection-form data source.
 */
class VehicleRepositoryImpl @Inject constructor(internal val vehicleApi: VehicleApi, @Named("vehicle_api_ignore_null") private val vehicleApiIgnoreNulls: VehicleApi,
                                internal val database: AppDatabase, private val networkService: NetworkService,
                                internal val cacheRepository: CacheRepository) : VehicleRepository {

    override suspend fun watch(watchableId: Int) {
        vehicleApi.watchVehicle(watchableId)
    }

    override suspend fun unwatch(watchableId: Int) {
        vehicleApi.unwatchVehicle(watchableId)
    }

    override suspend fun updateVehicleStatus(vehicleId: Int, vehicleStatus: VehicleStatus): Vehicle {
        return vehicleApi.updateStatus(vehicleId, UpdateVehicleStatusRequest(vehicleStatus.id))
    }

    override suspend fun create(vehicle: Vehicle): Vehicle {
        // Ownership is lowercased on the caller's object before it is sent, so the caller sees the
        // change too.
        vehicle.ownership = vehicle.ownership?.lowercase()
        return vehicleApiIgnoreNulls.create(vehicle)
    }

    override suspend fun update(vehicle: Vehicle, ignoreCustomFields: Boolean): Vehicle {
        vehicle.ownership = vehicle.ownership?.lowercase()
        if (ignoreCustomFields) {
            // Clearing empties the caller's own customFields list in place rather than sending a
            // copy without them.
            vehicle.customFields?.clear()
        }
        // The vehicle must already have an id, because the cast throws when id is null.
        return vehicleApiIgnoreNulls.update(vehicle.id as Int, vehicle)
    }

    override suspend fun updateGroup(vehicle: Vehicle, group: Group): Vehicle {
        // The group id and name are written onto the caller's vehicle, and the whole object is
        // then sent through vehicleApi rather than the ignore-nulls instance.
        vehicle.groupId = group.id
        vehicle.groupName = group.name
        return vehicleApi.update(vehicle.id as Int, vehicle)
    }

    override fun getVehicles(query: String): PagedListingWithList<Vehicle> {
        // The filter key matches the query against name, VIN or license plate.
        val params = mapOf("q[name_or_vin_or_license_plate_cont]" to (query ?: ""))
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        val dataSourceFactory = VehicleDataSourceFactory(params, vehicleApi)
        // switchMap follows whichever data source the factory last published, so network state
        // keeps tracking the new source after the list is invalidated and rebuilt.
        val networkState = dataSourceFactory.dataSourceSet.switchMap { dataSource -> dataSource.networkStateChanged }
        val pagedList = LivePagedListBuilder(dataSourceFactory, config).build()
        val retryTrigger = MutableLiveData<Unit>()
        // One call for page 1 with 10 items is built here, and queryVehicles clones it on each
        // run, so the same Call can be retried.
        val call: Call<List<Vehicle>> = vehicleApi.query(params, "1", "10")
        // Nothing is emitted until refresh sets the trigger; each refresh starts a new cloned
        // request and switches to its LiveData.
        val allItemsStatus = retryTrigger.switchMap { queryVehicles(call) }

        return PagedListingWithList(
            pagedList,
            networkState,
            allItemsStatus,
            refresh = { retryTrigger.value = null })
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getVehiclesPaged(
        inspectionFormId: Int,
        query: String?,
        vehicleAssigned: Boolean,
        frequentlyInspected: Boolean
    ): Flow<PagingData<Vehicle>> {
        // Pages are read from the database, while the remote mediator loads server pages into it
        // as the list nears its ends.
        return Pager(
            config = PagingConfig(pageSize = 10),
            remoteMediator = VehicleRemoteMediator(
                database,
                vehicleApi,
                inspectionFormId,
                query,
                vehicleAssigned,
                frequentlyInspected,
                true
            ),
            pagingSourceFactory = {
                if (frequentlyInspected) {
                    // frequentlyInspected is checked first, so when both flags are true the
                    // frequently-inspected query wins and vehicleAssigned is ignored.
                    database.inspectionFormVehicleJoinDao()
                        .fetchFrequentlyInspectedVehiclesForInspectionFormPaged(inspectionFormId, query ?: "")
                } else if (vehicleAssigned) {
                    database.inspectionFormVehicleJoinDao()
                        .fetchVehiclesForInspectionFormPaged(inspectionFormId, query ?: "", vehicleAssigned)
                } else {
                    database.inspectionFormVehicleJoinDao()
                        .fetchVehiclesForInspectionFormPaged(inspectionFormId, query ?: "")
                }
            }
        ).flow
    }

    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // The LiveData starts as Loading, and one Success or Error is posted from the background
        // thread that doAsync runs.
        val networkStateLiveData = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        doAsync {
            try {
                val response = vehicleApi.queryForUpdatable(queryMap, page, "10").execute()
                val selectableList = response.body() ?: listOf()
                val error = response.errorBody()
                val headers = response.headers()
                // A header that is missing counts as page 1 of 1, so there is no next page. A
                // value that cannot be parsed throws, and that lands in the catch below.
                val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
                val totalPages = headers["x-pagination-total-pages"]?.toInt() ?: 1
                // hasMore is currentPage < totalPages: page 2 of 5 gives true, and page 5 of 5
                // gives false.
                val paginateResponse = PaginateResponse<Selectable>(
                        currentPage,
                        selectableList,
                        currentPage < totalPages
                )
                if (response.isSuccessful) {
                    networkStateLiveData.postValue(NetworkState.Success(paginateResponse))
                } else {
                    networkStateLiveData.postValue((NetworkState.Error(error)))
                }
            } catch (e: Exception) {
                // Any exception, including a header parse failure, is reported with noNetwork set,
                // not as a server error.
                networkStateLiveData.postValue(NetworkState.Error(null, noNetwork = true))
            }
        }
        return networkStateLiveData
    }

    override suspend fun getInspectionItemIssues(
        vehicleId: Int,
        startCursor: String?,
        per: Int
    ): PaginatedList<InspectionItemIssue> {
        return vehicleApi.getIssues(vehicleId, startCursor, per.toString())
    }

    override fun getVehicles(query: String, page: String): LiveData<NetworkState<PaginateResponse<Vehicle>>> {
        val networkStateLiveData = MutableLiveData<NetworkState<PaginateResponse<Vehicle>>>(NetworkState.Loading())
        // The first lambda is doAsync's exception handler, so any exception thrown in the task
        // below is posted as a no-network Error.
        doAsync({ networkStateLiveData.postValue(NetworkState.Error(null, noNetwork = true)) }) {
            // Unlike the paged listing, this search matches only on name.
            val params = mapOf("q[name_cont]" to (query ?: ""))
            val response = vehicleApi.query(params, page, "10").execute()
            val vehicles = response.body() ?: listOf()
            val error = response.errorBody()
            val headers = response.headers()
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages =  headers["x-pagination-total-pages"]?.toInt() ?: 1
            val paginateResponse = PaginateResponse(
                currentPage,
                vehicles,
                currentPage < totalPages
            )
            if (response.isSuccessful) {
                networkStateLiveData.postValue(NetworkState.Success(paginateResponse))
            } else {
                networkStateLiveData.postValue(NetworkState.Error(error))
            }
        }
        return networkStateLiveData
    }

    override fun queryVehicles(
        request: Call<List<Vehicle>>,
        onSuccess: ((response: Response<List<Vehicle>>) -> Unit)?,
        onFailure: ((error: Throwable) -> Unit)?
    ): LiveData<NetworkState<List<Vehicle>>> {
        // Values are set with setValue rather than postValue, so the Retrofit callbacks below must
        // arrive on the main thread.
        val networkState = MutableLiveData<NetworkState<List<Vehicle>>>(NetworkState.Loading())
        networkState.value = NetworkState.Loading()
        // clone() makes a fresh Call each time, because a Retrofit Call can be executed only once
        // and the same request is reused on every retry.
        request.clone().enqueue(object : Callback<List<Vehicle>> {
            override fun onResponse(call: Call<List<Vehicle>>, response: Response<List<Vehicle>>) {
                if (response.isSuccessful) {
                    networkState.value = NetworkState.Success(response.body() ?: listOf())
                    // onSuccess runs only for 2xx responses; an HTTP error updates the state but
                    // calls neither hook.
                    onSuccess?.invoke(response)
                } else {
                    networkState.value = NetworkState.Error(response.errorBody())
                }
            }

            override fun onFailure(call: Call<List<Vehicle>>, t: Throwable) {
                // Transport failures are marked noNetwork and passed to onFailure. HTTP errors are
                // not passed to it.
                networkState.value = NetworkState.Error(null, noNetwork = true)
                onFailure?.invoke(t)
            }
        })

        return networkState
    }

    override suspend fun queryForInspectionFormSuspending(
        inspectionFormId: Int,
        page: String,
        per: String,
        sort: String
    ) = vehicleApi.queryForInspectionFormWithResp(
        inspectionFormId = inspectionFormId,
        page = page,
        per = per,
        sort = sort
    )

    override fun queryVehiclesForInspectionForm(
        inspectionFormId: Int,
        query: String?,
        request: Call<List<Vehicle>>,
        onSuccess: ((response: Response<List<Vehicle>>) -> Unit)?,
        onFailure: ((error: Throwable) -> Unit)?
    ): LiveData<NetworkState<List<Vehicle>>> {
        // The caller's onSuccess is deferred until the background insert finishes, so it can read
        // the stored rows.
        return queryVehicles(request, onSuccess = { response ->
            doAsync {
                // Only an unfiltered result is stored locally
                if (query.isNullOrEmpty()) {
                    response.body()?.let { vehicles ->
                        // The join rows' foreign keys need the vehicle rows first.
                        database.vehicleDao().insert(vehicles)
                        // Vehicles without an id get no join row.
                        vehicles.forEach { vehicle ->
                            vehicle.id?.let {
                                database.inspectionFormVehicleJoinDao().insert(
                                        InspectionFormVehicleJoinEntity(
                                                inspectionFormId = inspectionFormId,
                                                vehicleId = it
                                        )
                                )
                            }
                        }
                    }
                }
                // uiThread switches back to the main thread so the caller's callback runs there.
                uiThread {
                    onSuccess?.invoke(response)
                }
            }
        }, onFailure = {
            onFailure?.invoke(it)
        })
    }

    override fun getVehiclesForInspectionForm(inspectionFormId: Int?, query: String?): PagedListingWithList<Vehicle>? {
        // Without a form id there is nothing to list, and the caller gets null instead of a
        // listing.
        if (inspectionFormId == null) return null

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        //build call for initial load
        val call = vehicleApi.queryForInspectionForm(inspectionFormId, query, "1", "10")
        // The boundary callback is given this repository, and its networkState is the one exposed
        // in the listing.
        val boundaryCallback = SelectInspectionFormVehicleBoundaryCallback(config, inspectionFormId, query, vehicleApi, this@VehicleRepositoryImpl)

        val hasConnection = networkService.hasConnection()
        val inspectionFormVehicleJoinDao = database.inspectionFormVehicleJoinDao()
        // Source choice: a non-empty query while offline reads matching local rows; a non-empty
        // query while online pages from the server; an empty query always reads every local row
        // for the form, with the boundary callback fetching more.
        val vehicleDataSource: DataSource.Factory<Int, Vehicle> = if (!query.isNullOrEmpty()) {
            if (!hasConnection) {
                // The connection is checked only once, when the listing is built; it is not
                // rechecked when the connection changes later.
                inspectionFormVehicleJoinDao.fetchVehiclesDataSourceForInspectionForm(inspectionFormId, query)
            } else {
                InspectionVehicleDataSourceFactory(inspectionFormId, query, vehicleApi)
            }
        } else {
            inspectionFormVehicleJoinDao.fetchVehiclesDataSourceForInspectionForm(inspectionFormId)
        }
        val livePagedList = LivePagedListBuilder(vehicleDataSource, config)
            .setBoundaryCallback(boundaryCallback)
            .build()
        // makes it so that retry is possible
        val retryTrigger = MutableLiveData<Unit>()
        return PagedListingWithList(
            livePagedList,
            boundaryCallback.networkState,
            retryTrigger.switchMap { queryVehiclesForInspectionForm(inspectionFormId, query, call) },
            refresh = {
                retryTrigger.value = null
            }
        )
    }

    override fun getWatchers(vehicleId: Int): Flow<PagingData<Contact>> {
        // Each refresh creates a new VehicleWatchersDataSource, because a PagingSource cannot be
        // reused once it is invalidated.
        return Pager(
            config = PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory =  { VehicleWatchersDataSource(vehicleApi, vehicleId) }
        ).flow
    }

    override suspend fun getAssignedVehicles(contactId: Int, includeAxleConfig: Boolean): List<Vehicle> {
        val params = HashMap<String, String>()
        params["q[driver_id_eq]"] = contactId.toString()
        // Only the first page of up to 10 assigned vehicles is requested; further pages are never
        // fetched.
        return vehicleApi.querySuspending(params,
                "1",
                "10",
                includeAxleConfig = includeAxleConfig)
    }

    override suspend fun getAssignedVehicles(contact: Contact): List<Vehicle>? {
        val params = HashMap<String, String>()
        // The contact must have an id, or the cast throws before any request is made.
        params["q[driver_id_eq]"] = (contact.id as Int).toString()
        return vehicleApi.querySuspending(params,
                "1",
                "10")
    }

    override suspend fun getVehicleLocation(vehicleId: Int): Result<LocationEntry> {
        return try {
            Result.success(vehicleApi.getCurrentLocation(vehicleId))
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getVehicles(params: Map<String, String>, cacheOption: CacheOption): List<Vehicle>? {
        // Only page 1, with 10 items, is fetched or cached for these params; cacheOption decides
        // whether a cached value is used.
        return cacheRepository.getValue(
            key = CacheKey.Keys.GetVehicles.with(params),
            fromRemote = {
                vehicleApi.querySuspending(params, "1", "10")
            },
            cacheOption = cacheOption
        )
    }

    override fun getVehiclesPaged(params: Map<String, String>, cacheOption: CacheOption): Flow<PagingData<Vehicle>> {
        // initialLoadSize equals pageSize so that the page numbers below stay aligned; a larger
        // first load would make page 2 repeat items already shown.
        val pagingConfig = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        )
        return Pager(config = pagingConfig) {
            // The cache key is built once for each new PagingSource and shared by all of its
            // loads.
            val cacheKey = CacheKey.Keys.GetVehicles.with(params)
            object : PagingSource<Int, Vehicle>() {
                // A null refresh key makes every refresh restart from page 1.
                override fun getRefreshKey(state: PagingState<Int, Vehicle>): Int? = null

                override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, Vehicle> {
                    val page = loadParams.key ?: 1
                    return try {
                        // Only the first page goes through the cache
                        val vehicles = if (page == 1) {
                            cacheRepository.getValue(
                                key = cacheKey,
                                fromRemote = {
                                    vehicleApi.querySuspending(params, page.toString(), loadParams.loadSize.toString())
                                },
                                cacheOption = cacheOption
                            )
                        } else {
                            vehicleApi.querySuspending(params, page.toString(), loadParams.loadSize.toString())
                        } ?: listOf()
                        LoadResult.Page(
                            data = vehicles,
                            prevKey = if (page == 1) null else page - 1,
                            nextKey = if (vehicles.size < loadParams.loadSize) null else page + 1
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that a cancelled load is not reported to the
                        // UI as LoadResult.Error.
                        throw e
                    } catch (e: Exception) {
                        LoadResult.Error(e)
                    }
                }
            }
        }.flow
    }

    /**
     * Unlike the suspend getVehicles, this returns a Flow of Resource from getValueFlow, and it
     * uses CacheOption.None unless the caller passes another option.
     */
    fun getVehiclesFlow(params: Map<String, String>, cacheOption: CacheOption = CacheOption.None): Flow<Resource<List<Vehicle>?>> =
        cacheRepository.getValueFlow(
            key = CacheKey.Keys.GetVehicles.with(params),
            fromRemote = {
                vehicleApi.querySuspending(params, "1", "10")
            },
            cacheOption = cacheOption
        )

    override suspend fun getLinkedVehicles(vehicleId: Int?): List<Vehicle> {
        // A null vehicleId fails the cast, so callers must pass a real id.
        return vehicleApi.queryLinkedVehicles(vehicleId as Int)
    }

    override suspend fun getVehicle(vehicleId: Int,
                                    includeAxleConfig: Boolean,
                                    expandLabels: Boolean,
                                    cacheOption: CacheOption): Vehicle? {
        // Example: includeAxleConfig false with expandLabels true gives four entries,
        // include_permissions, include_max_meters, include_axle_config=false and expand=labels.
        val params = buildMap {
            this["include_permissions"] = "true"
            this["include_max_meters"] = "true"
            this["include_axle_config"] = includeAxleConfig.toString()
            if (expandLabels) {
                this["expand"] = "labels"
            }
        }

        return cacheRepository.getValue(
            key = CacheKey.Keys.GetVehicles.with(vehicleId, params),
            fromRemote = {
                vehicleApi.get(vehicleId, params)
            },
            cacheOption = cacheOption
        )
    }

    override suspend fun updateMeters(vehicleId: Int, request: MeterEntrySetRequest): List<MeterEntry> {
        return vehicleApi.updateMeters(vehicleId, request)
    }

    override suspend fun getLocalVehicle(vehicleId: Int): Vehicle? {
        // This reads only the local database and makes no network request.
        return database.vehicleDao().fetchSuspending(vehicleId)
    }
}

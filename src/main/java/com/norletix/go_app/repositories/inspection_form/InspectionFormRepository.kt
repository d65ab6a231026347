/*
 * Reads inspection forms and inspection item issues from the remote API and the local Room
 * database, and writes server results back to the database. Some methods are callback or LiveData
 * based and run blocking Retrofit calls on doAsync threads; others are suspend functions.
 * getInspectionForms and getInspectionFormsPaged pair a database paging source with a network
 * boundary callback or remote mediator, so the UI pages from the database while the network fills
 * it. getIssuesThatNeedReview keeps a time-limited copy of its result in CacheRepository's disk
 * cache, keyed by account and user.
 */
package com.norletix.go_app.repositories.inspection_form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.extensions.addMillis
import com.norletix.go_app.features.inspections.data.local.model.InspectionItemIssueEntity
import com.norletix.go_app.features.inspections.data.local.model.toModel
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.PagedListingWithList
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.in_progress_form.InProgressForm
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssuesNeedReview
import com.norletix.go_app.serialization.gson
import com.norletix.go_app.views.dialog.select.Searchable
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

class InspectionFormRepository @Inject constructor(
    private val database: AppDatabase,
    private val api: InspectionFormApi,
    private val cacheRepository: CacheRepository
) {
    /**
     * Both ids are cast to non-null Int, so a null for either throws before any request is sent.
     */
    suspend fun getInspectionForm(
        inspectionFormId: Int?,
        vehicleId: Int?
    ) = api.get(vehicleId as Int, inspectionFormId as Int)

    /**
     * Filters by ID_EQUALS on the first page, with up to 10 results per page, and returns the
     * first match or null.
     */
    suspend fun getInspectionForm(id: Int) = api.querySuspending(
        mapOf(Searchable.Query.ID_EQUALS.queryDefinition to id.toString()), "1", "10")
        .firstOrNull()

    /**
     * onSuccess and onFailure always run on the UI thread when the request is made. When either id
     * is null, onFailure runs at once on the calling thread and no request is sent.
     */
    fun getInspectionForm(vehicleId: Int?, inspectionFormId: Int?, onSuccess: (InspectionForm) -> Unit, onFailure: () -> Unit) {
        if (vehicleId != null && inspectionFormId != null) {
            doAsync {
                // execute() blocks the doAsync background thread. A null body, which includes
                // non-2xx responses, or a failed call leads to onFailure.
                val inspectionForm = runCatching {
                    (api.getDeprecated(vehicleId, inspectionFormId) as Call<InspectionForm?>).execute().body()
                }.getOrNull()
                uiThread {
                    inspectionForm?.let {
                        onSuccess(it)
                    } ?: onFailure()
                }
            }
        } else {
            onFailure()
        }
    }

    /**
     * Any exception from the DAO is swallowed and returns null, the same as a missing row.
     */
    suspend fun getCachedInspectionForm(id: Int): InspectionForm? {
        return runCatching {
            database.inspectionFormDao().fetchSuspending(id)
        }.getOrNull()
    }

    suspend fun getInspectionFormVehicleJoins() =
        database.inspectionFormVehicleJoinDao()
            .fetchAll()

    /**
     * The list pages from the database, and the boundary callback loads more from the network when
     * the end is reached. Refreshing always requests the first page of 10.
     */
    fun getInspectionForms(): PagedListingWithList<InspectionForm> {
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        // The Call is built once and reused. queryInspectionForms clones it, so each refresh sends
        // a new request.
        val networkRequest = api.query("1", "10") as Call<List<InspectionForm>>

        val boundaryCallback = InspectionFormBoundaryCallback(config, api, this)

        val dataSourceFactory = database.inspectionFormDao().fetchDataSource()

        val items = LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(boundaryCallback)
            .build()

        val refreshTrigger = MutableLiveData<Unit>()
        // switchMap emits nothing until refresh first sets the trigger, so refreshState stays
        // empty until then. Each trigger starts a new request and drops the previous LiveData.
        val refreshState = refreshTrigger.switchMap {
            queryInspectionForms(networkRequest)
        }

        return PagedListingWithList(
            pagedList = items,
            networkState = boundaryCallback.networkState,
            refreshState = refreshState,
            refresh = {
                refreshTrigger.value = null
            }
        )
    }

    /**
     * The remote mediator loads pages from the API into the database, and the PagingSource reads
     * them back, filtered by the query text. frequentlyUsed passes the extra true flag to the DAO
     * query.
     */
    fun getInspectionFormsPaged(query: String, frequentlyUsed: Boolean = false) = androidx.paging.Pager(
        config = androidx.paging.PagingConfig(pageSize = 10),
        remoteMediator = InspectionFormRemoteMediator(
            database = database,
            api = api,
            query = query,
            frequentlyUsed = frequentlyUsed
        ),
        pagingSourceFactory = when {
            frequentlyUsed -> {
                {
                    database.inspectionFormDao().queryFormsPaged(query, true)
                }
            }
            else -> {
                {
                    database.inspectionFormDao().queryFormsPaged(query)
                }
            }
        }
    ).flow

    /**
     * The returned LiveData starts in Loading. It then receives one Success or Error from the
     * background thread, or an immediate Error when vehicleId is null.
     */
    fun getInspectionFormsForVehicle(page: String, vehicleId: Int?): LiveData<NetworkState<PaginateResponse<InspectionForm>>> {
        val state = MutableLiveData<NetworkState<PaginateResponse<InspectionForm>>>(NetworkState.Loading())
        if (vehicleId != null) {
            // The first lambda runs if the block throws, such as on a network failure, and turns
            // the exception into an Error state.
            doAsync({ state.postValue(NetworkState.Error(null)) }) {
                val response = (api.queryForVehicle(vehicleId, page, "10") as Call<List<InspectionForm>>).execute()
                val responseList = response.body() ?: listOf()
                val error = response.errorBody()
                val currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
                val totalPages = response.headers()["x-pagination-total-pages"]?.toInt() ?: 1
                // Missing headers default to page 1 of 1, so hasNext is false. For example,
                // current page 2 of 3 gives true, and 3 of 3 gives false.
                val hasNext = currentPage < totalPages

                //update the in progress items here
                val progress = database.submittedInspectionFormDao().fetchAllUnqueuedForVehicle(vehicleId)
                    .filter { it.completedItems() > 0 }

                responseList.forEach { form ->
                    val submitted = progress.firstOrNull { it.inspectionFormId == form.id }
                    submitted?.let {
                        form.inProgressForm = InProgressForm(it.completedItems(), it.totalItems(), it.currentProgress())
                    }
                }

                if (response.isSuccessful) {
                    state.postValue(NetworkState.Success(PaginateResponse(currentPage, responseList, hasNext)))
                } else {
                    state.postValue(NetworkState.Error(error))
                }
            }
        } else {
            state.postValue(NetworkState.Error(null))
        }
        return state
    }

    suspend fun getInspectionFormsForVehicleWithResp(vehicleId: Int, per: String, page: String) = api.queryForVehicleWithResp(vehicleId, page, per)

    suspend fun getInspectionFormsWithResp(page: String, per: String) = api.querySuspendingWithResp(page, per)

    suspend fun getInspectionItemIssues(vehicleId: Int, inspectionFormId: Int): List<InspectionItemIssue> =
        api.getInspectionItemIssues(vehicleId, inspectionFormId).orEmpty()

    /**
     * With caching disabled or CacheOption.None, this always hits the network and stores the
     * result. Otherwise it uses the disk cache when the entry is still fresh.
     */
    suspend fun getIssuesThatNeedReview(
        cacheOption: CacheOption = CacheOption.None
    ): List<IssuesNeedReview> {
        val key = CacheKey.Keys.GetIssuesThatNeedReview.key
        val request: suspend () -> List<IssuesNeedReview> = { api.getIssuesThatNeedReview().orEmpty() }

        if (!cacheRepository.isEnabled) {
            return request().apply {
                cacheRepository.setValue(key, this)
            }
        } else {
            when (cacheOption) {
                CacheOption.None -> {
                    return request().apply {
                        cacheRepository.setValue(key, this)
                    }
                }

                else -> {}
            }
        }

        val account = cacheRepository.sessionService.account
        // Without a signed-in user, no per-user key can be built, so the result is fetched and not
        // stored.
        val user = cacheRepository.sessionService.user ?: return request()
        val keyWithAccountAndUser = with(cacheRepository) { key.withAccountUser(account, user) }

        val gson = gson()
        val type = object : TypeToken<CacheRepository.CacheValue<List<IssuesNeedReview>>>() {}.type

        // Disk reads run on the IO dispatcher. A read error is logged and treated as a cache miss.
        val cachedData = withContext(Dispatchers.IO) {
            runCatching {
                cacheRepository.diskLruCache.get(keyWithAccountAndUser)?.getString(0)
            }.apply {
                onFailure { exception ->
                    Timber.e(exception)
                }
            }.getOrNull()
        } ?: return request().apply {
           cacheRepository.setValue(key, this)
        }

        // Every miss refetches and stores the result. A miss is an unparsable entry, a missing or
        // unparsable timestamp, no duration on the option, an expired entry or null data.
        return runCatching {
            gson.fromJson<CacheRepository.CacheValue<List<IssuesNeedReview>>>(cachedData, type)
        }.getOrNull()?.let { cache ->
            cache.timeStamp?.let { timeStamp ->
                timeStamp.parseTimeStamp()?.let { dateTime ->
                    val duration = cacheOption.duration ?: return request().apply {
                        cacheRepository.setValue(key, this)
                    }
                    // The entry expires at its timestamp plus the option's duration. For example,
                    // an entry stored at 10:00 with a 5-minute duration is served until 10:05 and
                    // refetched at 10:06.
                    val expirationTime = dateTime.addMillis(duration.toMillis())
                    if (Date() > expirationTime) {
                        return request().apply {
                            cacheRepository.setValue(key, this)
                        }
                    } else {
                        cacheRepository.analyticsService.track(
                            "cache_hit",
                            mapOf("key" to key, "duration" to duration.toMillis())
                        )
                        Timber.tag(CacheRepository::class.java.simpleName).d("Cache Hit: $key")
                        return cache.data ?: request().apply {
                            cacheRepository.setValue(key, this)
                        }
                    }
                } ?: return request().apply {
                    cacheRepository.setValue(key, this)
                }
            } ?: return request().apply {
                cacheRepository.setValue(key, this)
            }
        } ?: return request().apply {
            cacheRepository.setValue(key, this)
        }
    }

    /**
     * This loads every stored issue and filters in memory. A null inspectionFormId matches issues
     * from all forms for the vehicle.
     */
    suspend fun getLocalInspectionItemIssues(vehicleId: Int, inspectionFormId: Int? = null) =
        database.inspectionItemIssueDao().fetchAllSuspending()
            .filter {
                (inspectionFormId == null || it.inspectionFormId == inspectionFormId)
                        && it.vehicleId == vehicleId
            }.map { it.toModel() }

    suspend fun getUnconfirmedInspectionItemIssues(inspectionFormId: Int, vehicleId: Int): List<InspectionItemIssue> =
        api.getUnConfirmedIssues(inspectionFormId, vehicleId).orEmpty()

    /**
     * The returned LiveData goes from Loading to one Success or Error. onSuccess gets the raw
     * Response, and onFailure gets the Throwable.
     */
    fun queryInspectionForms(
        request: Call<List<InspectionForm>>,
        onSuccess: ((Response<List<InspectionForm>>) -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    ): LiveData<NetworkState<List<InspectionForm>>> {
        val data = MutableLiveData<NetworkState<List<InspectionForm>>>()
        data.value = NetworkState.Loading()
        // A Retrofit Call can be executed only once, so the clone lets the same request be reused
        // on each refresh.
        request.clone().enqueue(object : Callback<List<InspectionForm>> {
            override fun onFailure(call: Call<List<InspectionForm>>, t: Throwable) {
                data.value = NetworkState.Error(null)
                onFailure?.invoke(t)
            }

            // A response with no body, including an error response, sets Error and invokes
            // onFailure, as a failed call does.
            override fun onResponse(call: Call<List<InspectionForm>>, response: Response<List<InspectionForm>>) {
                val list = response.body()
                list?.let {
                    doAsync {
                        // The list is written to the database before Success is posted, so
                        // database observers and the caller see the same data. onSuccess then runs
                        // on the UI thread.
                        database.inspectionFormDao().insert(it)
                        data.postValue(NetworkState.Success(it))
                        uiThread {
                            onSuccess?.invoke(response)
                        }
                    }
                } ?: run {
                    data.value = NetworkState.Error(null)
                    onFailure?.invoke(IllegalStateException("Empty response body, HTTP ${response.code()}"))
                }
            }
        })
        return data
    }

    /**
     * Inserts the form into the local database, as queryInspectionForms does with fetched lists.
     */
    suspend fun saveInspectionForm(form: InspectionForm) {
        database.inspectionFormDao().insertSuspending(form)
    }

    /**
     * Stores the given item issue entities, which getLocalInspectionItemIssues later reads back
     * and maps to models.
     */
    suspend fun saveInspectionFormItemIssues(items: List<InspectionItemIssueEntity>) {
        database.inspectionItemIssueDao().insertSuspending(items)
    }
}

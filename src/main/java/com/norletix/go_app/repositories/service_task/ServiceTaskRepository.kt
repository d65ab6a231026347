/*
 * Reads and creates service tasks through ServiceTaskApi and hands results back in three forms:
 * LiveData of NetworkState, suspend functions, and a Paging flow. Each LiveData method builds its
 * own MutableLiveData and runs the blocking execute() call on a background thread with Anko
 * doAsync. Any exception thrown there goes to the handler, which reports Error(null). The two
 * Selectable methods fill SelectableUsageRepository with pages of 10 that expand
 * "service_task_parts".
 */
package com.norletix.go_app.repositories.service_task

import kotlinx.coroutines.flow.Flow

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.ServiceTaskApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.repositories.SelectableUsageRepository

import okhttp3.ResponseBody
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ServiceTaskRepository @Inject constructor(
    private val serviceTaskApi: ServiceTaskApi
) : SelectableUsageRepository {
    override fun getMostUsedSelectableItems(queryMap: Map<String, String>): LiveData<NetworkState<List<Selectable>>> {
        // Observers always see Loading first. It is replaced by exactly one Success or Error once
        // the blocking call returns or fails.
        return MutableLiveData<NetworkState<List<Selectable>>>(NetworkState.Loading()).apply {
            this@ServiceTaskRepository.doAsync({ postValue(NetworkState.Error(null)) }) {
                // "Most used" is simply the first page of 10 from the same query endpoint.
                val call = serviceTaskApi.query(queryMap, "1", "10", listOf("service_task_parts")).execute()
                // A successful response with an empty body becomes an empty list, so Success never
                // carries null.
                val result = call.body() ?: listOf()
                val error = call.errorBody()
                if (call.isSuccessful) {
                    postValue(NetworkState.Success(result))
                } else {
                    postValue(NetworkState.Error(error))
                }
            }
        }
    }

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        return MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(
            NetworkState.Loading()
        ).apply {
            this@ServiceTaskRepository.doAsync({ postValue(NetworkState.Error(null)) }) {
                val call = serviceTaskApi.query(queryMap, page, "10", listOf("service_task_parts")).execute()
                val result = call.body() ?: listOf()
                val error: ResponseBody? = call.errorBody()
                val headers = call.headers()
                // Headers are read before success is checked. A missing header defaults to 1, but
                // a non-numeric one makes toInt throw, so even a failed response then ends as
                // Error(null) rather than Error(body).
                val currentPage = headers.get("x-pagination-current-page")?.toInt() ?: 1
                val totalPages = headers.get("x-pagination-total-pages")?.toInt() ?: 1
                // For example, current page 2 of 5 gives hasMore true, 5 of 5 gives false, and no
                // headers gives 1 < 1, which is false.
                val hasMore: Boolean = currentPage < totalPages
                if (call.isSuccessful) {
                    postValue(NetworkState.Success(PaginateResponse(currentPage, result, hasMore)))
                } else {
                    postValue(NetworkState.Error(error))
                }
            }
        }
    }

    fun getServiceTask(serviceTaskId: Int?): LiveData<NetworkState<ServiceTask>> {
        return MutableLiveData<NetworkState<ServiceTask>>(NetworkState.Loading()).apply {
            // A null id sends no request and only reports Error(null).
            serviceTaskId?.let { serviceTaskId ->
                this@ServiceTaskRepository.doAsync({ postValue(NetworkState.Error(null)) }) {
                    val call = serviceTaskApi.getDeprecated(serviceTaskId).execute()
                    // A missing body still yields Success with a ServiceTask that holds only the
                    // requested id.
                    val result = call.body() ?: ServiceTask(id = serviceTaskId)
                    val error: ResponseBody? = call.errorBody()
                    if (call.isSuccessful) { postValue(NetworkState.Success(result))
                    } else {
                        postValue(NetworkState.Error(error))
                    }
                }
            } ?: postValue(NetworkState.Error(null))
        }
    }

    /**
     * Unlike the LiveData methods, this suspends the caller and passes any API failure straight
     * through to it.
     */
    suspend fun getServiceTasks(
        params: Map<String, String>,
        page: String = "1",
        per: Int = 10,
        expand: List<String> = listOf()
    ): List<ServiceTask> = serviceTaskApi.querySuspending(params, page, per.toString(), expand)

    fun getServiceTasksPaged(
        queryMap: Map<String, String>,
        expand: List<String> = emptyList()
    ): Flow<PagingData<ServiceTask>> = Pager(
        PagingConfig(pageSize = 10, initialLoadSize = 10),
        pagingSourceFactory = {
            // The paging source's own query map is ignored in favour of the caller's queryMap
            DefaultPagingSource { _: Map<String, String>, page: String, per: String ->
                serviceTaskApi.queryWithResp(queryMap, page.toInt(), per.toInt(), expand)
            }
        }
    ).flow

    fun save(serviceTask: ServiceTask): LiveData<NetworkState<ServiceTask>> {
        return MutableLiveData<NetworkState<ServiceTask>>(NetworkState.Loading()).apply {
            this@ServiceTaskRepository.doAsync({ postValue(NetworkState.Error(null)) }) {
                val call = serviceTaskApi.create(serviceTask).execute()
                // A null body on success falls back to the task that was submitted.
                val result = call.body() ?: serviceTask
                val error = call.errorBody()
                // This method switches to the main thread and uses setValue, where the other
                // methods use postValue; setValue must run on the main thread.
                uiThread {
                    if (call.isSuccessful) {
                        setValue(NetworkState.Success(result))
                    } else {
                        setValue(NetworkState.Error(error))
                    }
                }
            }
        }
    }

    suspend fun get(serviceTaskId: Int): ServiceTask = serviceTaskApi.get(serviceTaskId)
}

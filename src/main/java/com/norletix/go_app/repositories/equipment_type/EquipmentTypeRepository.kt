/*
 * Provides equipment types from the API: one suspending call for the default type, and a LiveData
 * feed of selectable items for a requested page. The feed starts as Loading and is later updated
 * from a background task. It becomes Success with the items, current page and a hasMore flag, or
 * Error carrying the error body. It also becomes Error with a null body if the request throws.
 */
package com.norletix.go_app.repositories.equipment_type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.EquipmentTypeApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.equipment_type.EquipmentType
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class EquipmentTypeRepository @Inject constructor(val api: EquipmentTypeApi) : SelectableRepository {

    /**
     * Returns the first type whose default flag is 1, or null if the result list is empty.
     */
    suspend fun getDefault(): EquipmentType? {
        val queryMap = mapOf("q[default_eq]" to "1")
        val items = api.query(queryMap)
        return items.firstOrNull()
    }

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        // Any exception in the block becomes an Error with no body, so observers never stay stuck
        // in Loading.
        doAsync(exceptionHandler = { data.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            // A missing body on a successful response gives an empty list rather than null.
            val items = response.body() ?: listOf()
            val errorBody = response.errorBody()
            val meta = response.headers()

            // Paging info is read from the response headers
            val currentPage = meta["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = meta["x-pagination-total-pages"]?.toInt() ?: 1
            // With page 3 of 3, hasMore is false; absent headers default both values to 1.
            val hasMore = currentPage < totalPages
            if (response.isSuccessful)
                data.postValue(NetworkState.Success(PaginateResponse(currentPage, items, hasMore)))
            else
                data.postValue(NetworkState.Error(errorBody))
        }
        return data
    }
}

/*
 * Fetches one page of inventory adjustment reasons on a background thread. The result goes to
 * LiveData that starts as Loading and then gets one Success or Error. The page number and the
 * more-pages flag are read from the pagination response headers, not from the body.
 */
package com.norletix.go_app.repositories.inventory_adjustment_reason

import org.jetbrains.anko.doAsync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.InventoryAdjustmentReasonApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.inventory_adjustment_reason.InventoryAdjustmentReason
import com.norletix.go_app.repositories.SelectableRepository
import javax.inject.Inject

class InventoryAdjustmentReasonRepository @Inject constructor(private val api: InventoryAdjustmentReasonApi): SelectableRepository {
    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val liveData = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        // Anything thrown inside the block goes to the first lambda and becomes an Error with no
        // body. This includes a network failure or a pagination header that is not a number.
        doAsync({ liveData.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            val inventoryAdjustmentReasons: List<InventoryAdjustmentReason> = response.body() ?: emptyList()
            val error = response.errorBody()
            var hasMore = false
            val currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = response.headers()["x-pagination-total-pages"]?.toInt() ?: 1
            // When the headers are missing, the page is 1 of 1, so hasMore is false. Current page
            // 2 of 5 gives true.
            hasMore = currentPage < totalPages

            if (response.isSuccessful) {
                liveData.postValue(NetworkState.Success(PaginateResponse(currentPage, inventoryAdjustmentReasons, hasMore)))
            } else {
                liveData.postValue(NetworkState.Error(error))
            }
        }
        return liveData
    }
}

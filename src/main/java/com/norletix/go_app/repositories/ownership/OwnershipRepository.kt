/*
 * Supplies the fixed Ownership.OWNERSHIP_TYPES list as a selectable source, without calling any
 * api or paging.
 */
package com.norletix.go_app.repositories.ownership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.ownership.Ownership
import com.norletix.go_app.repositories.SelectableRepository

class OwnershipRepository : SelectableRepository {

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // The filters and page number have no effect. The returned LiveData starts out holding
        // Success with page 1 and morePagesAvailable false, so the full list reaches observers at
        // once.
        return MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(
            NetworkState.Success(
                PaginateResponse(
                    1,
                    Ownership.OWNERSHIP_TYPES,
                    false
                )
            )
        )
    }
}

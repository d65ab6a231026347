package com.norletix.go_app.repositories

import androidx.lifecycle.LiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse

/**
 * SelectableRepository serves as the base repository for selectable items.
 */
interface SelectableRepository {
    /**
     * Loads a paged query of [Selectable]
     */
    fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>>
}

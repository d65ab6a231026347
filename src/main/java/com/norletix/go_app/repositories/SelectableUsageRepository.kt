package com.norletix.go_app.repositories

import androidx.lifecycle.LiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.globals.NetworkState

/**
 * SelectableUsageRepository serves as support extension for [SelectableRepository] and retrieve the top used selectable items
 */
interface SelectableUsageRepository : SelectableRepository {
    /**
     * Unlike getSelectableItems, this takes no page and returns a plain list.
     */
    fun getMostUsedSelectableItems(
        queryMap: Map<String, String>
    ): LiveData<NetworkState<List<Selectable>>>
}

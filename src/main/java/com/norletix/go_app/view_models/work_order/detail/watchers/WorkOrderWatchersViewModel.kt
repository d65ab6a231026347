/*
 * Feeds the shared watchers screen model with work-order data: the watch state, id and number come
 * from the navigation arguments, and the work order repository serves as the watchable repository.
 */
package com.norletix.go_app.view_models.work_order.detail.watchers

import androidx.lifecycle.SavedStateHandle

import com.norletix.go_app.repositories.WatchableRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.view_models.WatchersViewModel
import javax.inject.Inject

class WorkOrderWatchersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    workOrderRepository: WorkOrderRepository,
) : WatchersViewModel() {

    /**
     * A missing or null "is_watched" argument does not equal true, so the screen then starts as
     * not watched.
     */
    override var isWatched: Boolean = savedStateHandle.get<Boolean>("is_watched") == true
    override val watchableId: Int? = savedStateHandle.get<Int>("watchable_id")
    override val watchableNumber: String? = savedStateHandle.get<String>("watchable_number")

    override var watchableRepository: WatchableRepository = workOrderRepository
}

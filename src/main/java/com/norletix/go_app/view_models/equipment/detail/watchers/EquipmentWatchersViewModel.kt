/*
 * Fills the members that WatchersViewModel overrides from the SavedStateHandle arguments, and
 * supplies the equipment repository as the watchable repository.
 */
package com.norletix.go_app.view_models.equipment.detail.watchers

import androidx.lifecycle.SavedStateHandle

import com.norletix.go_app.repositories.WatchableRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.view_models.WatchersViewModel
import javax.inject.Inject

class EquipmentWatchersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val equipmentRepository: EquipmentRepository
): WatchersViewModel() {

    /**
     * A missing or null "is_watched" argument gives false, since only an explicit true passes the
     * comparison.
     */
    override var isWatched: Boolean = savedStateHandle.get<Boolean?>("is_watched") == true
    override val watchableId: Int? = savedStateHandle.get("watchable_id")
    override val watchableNumber: String? = savedStateHandle.get("watchable_number")
    override var watchableRepository: WatchableRepository = equipmentRepository

}

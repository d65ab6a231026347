package com.norletix.go_app.features.issues.view

import com.norletix.go_app.models.equipment.Equipment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that listens for nullable [Equipment] emissions and forwards them
 * to the appropriate navigation shim handler.
 *
 * This serves as a bridge between UI data layers (like view models or composables)
 * and navigation state managed by [IssuesNavigationShim].
 *
 * @property navigationShim The shim responsible for routing the selected asset to the correct navigation logic.
 */
class EquipmentSelectionCollector(
    private val navigationShim: IssuesNavigationShim,
) : FlowCollector<Equipment?> {
    /**
     * Called when a new [Equipment] item is emitted (or null if none is selected).
     * Calls [onAssetSelected] to propagate the emission.
     *
     * @param value The selected [Equipment] object or null.
     */
    override suspend fun emit(value: Equipment?) {
        // This is the same handler that vehicle selection uses, so it receives a Vehicle, an
        // Equipment or null and has to tell them apart.
        navigationShim.onAssetSelected.invoke(value)
    }
}

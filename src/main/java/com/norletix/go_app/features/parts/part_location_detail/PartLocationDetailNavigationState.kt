/*
 * Lists the outcomes the part location detail screen can navigate to: Idle and ShowPreviousScreen
 * carry no data, while each other case carries the ids its destination needs, ShowPartSets only
 * the location id.
 */
package com.norletix.go_app.features.parts.part_location_detail

sealed class PartLocationDetailNavigationState {
    object Idle : PartLocationDetailNavigationState()
    object ShowPreviousScreen : PartLocationDetailNavigationState()
    data class ShowEdit(val partId: Int, val partLocationId: Int) : PartLocationDetailNavigationState()
    data class ShowAdjustCurrentQuantity(val partId: Int, val partLocationId: Int) : PartLocationDetailNavigationState()
    data class ShowAddToWorkOrder(val partId: Int, val partLocationId: Int) : PartLocationDetailNavigationState()
    data class ShowPartSets(val partLocationId: Int) : PartLocationDetailNavigationState()
}

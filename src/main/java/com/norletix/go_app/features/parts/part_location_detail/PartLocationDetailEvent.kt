/*
 * Closed set of eight events for the part location detail screen. Each one is a stateless
 * singleton object, so a `when` over them can be exhaustive without an else branch.
 */
package com.norletix.go_app.features.parts.part_location_detail

sealed class PartLocationDetailEvent {
    object Navigated : PartLocationDetailEvent()
    object Reload : PartLocationDetailEvent()
    object Edit : PartLocationDetailEvent()
    object AdjustCurrentQuantity : PartLocationDetailEvent()
    object AddToWorkOrder : PartLocationDetailEvent()
    object ViewPartSets : PartLocationDetailEvent()
    object DismissUpgradeRequired : PartLocationDetailEvent()
    object Back : PartLocationDetailEvent()
}

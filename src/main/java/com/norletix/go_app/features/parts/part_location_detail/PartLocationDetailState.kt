/*
 * Immutable state for a part-location detail view, read through the Loadable contract by its
 * isLoading flag. Every field has a default, so a bare constructor gives a valid empty,
 * not-loading state, and updates are expected to go through copy().
 */
package com.norletix.go_app.features.parts.part_location_detail

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatToTime
import com.norletix.go_app.views.Loadable

/**
 * Nullable fields mean "not known yet"; currentQuantity instead starts at 0.0, and the work-order
 * and navigation states start as GONE and Idle.
 */
data class PartLocationDetailState(
    override val isLoading: Boolean = false,
    val isEditable: Boolean = false,
    val title: String? = null,
    val partImageUrl: String? = null,
    val partCategory: String? = null,
    val partNumber: String? = null,
    val partDescription: String? = null,
    val addToWorkOrderState: AddToWorkOrderState = AddToWorkOrderState.GONE,
    val showInventory: Boolean = false,
    val currentQuantity: Double = 0.0,
    val canUpdateInventory: Boolean = false,
    val setsCount: Int? = null,
    val reorderPoint: Double? = null,
    val defaultUnitCost: Double? = null,
    val averageUnitCost: Double? = null,
    val availableQuantityUpdatedAt: String? = null,
    val aisle: String? = null,
    val row: String? = null,
    val bin: String? = null,
    val navigationState: PartLocationDetailNavigationState = PartLocationDetailNavigationState.Idle,
    val errorMessage: Error? = null,
    val currencySymbol: String? = null,
    val showUpgradeRequired: Boolean = false
) : Loadable {
    /**
     * Recomputed on each read. It yields null if there is no timestamp or parseTimeStamp rejects
     * it; otherwise it joins the date and time formats with " @ ".
     */
    val availableQuantityUpdatedAtFormatted: String?
        get() = availableQuantityUpdatedAt?.let { dateString ->
            dateString.parseTimeStamp()?.let { it.formatToMonthDayYear() + " @ " + it.formatToTime() }
        }
}

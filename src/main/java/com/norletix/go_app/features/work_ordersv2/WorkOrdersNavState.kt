/*
 * State of the nav host: vehicle fields stay null unless saved-state arguments supply them, and
 * the bottom nav starts visible.
 */
package com.norletix.go_app.features.work_ordersv2

data class WorkOrdersNavState(
    val vehicleId: Int? = null,
    val vehicleName: String? = null,
    val showBottomNav: Boolean = true
)

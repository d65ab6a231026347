/*
 * Immutable navigation state for the work-orders screens, replaced wholesale through copy.
 */
package com.norletix.go_app.features.work_orders

data class WorkOrdersNavState(
    val vehicleId: Int? = null,
    val vehicleName: String? = null,
    val showBottomNav : Boolean = true,
)

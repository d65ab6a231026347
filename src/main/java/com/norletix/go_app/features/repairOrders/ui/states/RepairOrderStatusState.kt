/*
 * Holds one repair order's status view data. Only repairOrderNumber, status and
 * maintenanceProviderId must be passed; the other fields default to null.
 */
package com.norletix.go_app.features.repairOrders.ui.states

data class RepairOrderStatusState(
    val serviceEntryId: Int? = null,
    val repairOrderNumber: Int,
    val status: RepairOrderStatus,
    val lastUpdated: String? = null,
    val lasUpdatedTime: String? = null,
    val vehicleName: String? = null,
    val location: String? = null,
    val vehicleId: Int? = null,
    val maintenanceProviderId: Int?
)

/*
 * Bundles the use cases the work-order feature needs into one injectable holder: its own order and
 * status fetches, plus vehicles, service tasks, groups and contacts taken from other features.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.domain.use_case

import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.GetContacts
import com.norletix.fleetiomultiplatform.feature.group.domain.use_case.GetGroups
import com.norletix.fleetiomultiplatform.feature.service_task.domain.use_case.GetServiceTasks
import com.norletix.fleetiomultiplatform.feature.vehicle.domain.use_case.GetVehicles

/**
 * Groups are exposed as getVehicleGroups and contacts as getWatchers.
 */
data class WorkOrdersUseCases(
    val getWorkOrders: GetWorkOrders,
    val getWorkOrderStatuses: GetWorkOrderStatus,
    val getVehicles: GetVehicles,
    val getServiceTasks:GetServiceTasks,
    val getVehicleGroups: GetGroups,
    val getWatchers: GetContacts,
)

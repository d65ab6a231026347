/*
 * Groups the work order use cases and their related lookups into one value that can be handed over
 * as a single dependency.
 */
package com.norletix.go_app.features.work_ordersv2.domain.use_case

import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.core.domain.use_case.GetServiceTasks
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicles

/**
 * getAssignedTo and getWatchers share the GetContacts type, so the two slots may hold separate
 * instances or the same one.
 */
data class WorkOrderUseCases(
    val getWorkOrders: GetWorkOrders,
    val getVehicles: GetVehicles,
    val getVehicleGroups: GetGroups,
    val getWorkOrderStatuses: GetWorkOrderStatuses,
    val getServiceTasks: GetServiceTasks,
    val getAssignedTo: GetContacts,
    val getLabels : GetLabels,
    val getWatchers: GetContacts
)

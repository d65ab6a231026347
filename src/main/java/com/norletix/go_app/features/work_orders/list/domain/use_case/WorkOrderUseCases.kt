/*
 * Groups the use cases that work order screens need into one injectable object, so a consumer
 * takes a single dependency instead of nine. Assignee and watcher lookups both use the contacts
 * use case type, and vehicle groups come from the shared group lookup.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case

import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.core.domain.use_case.GetServiceTasks
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicles
import javax.inject.Inject

data class WorkOrderUseCases @Inject constructor(
    val getWorkOrder: GetWorkOrder,
    val getWorkOrders: GetWorkOrders,
    val getVehicles: GetVehicles,
    val getVehicleGroups: GetGroups,
    val getWorkOrderStatuses: GetWorkOrderStatuses,
    val getServiceTasks: GetServiceTasks,
    val getAssignedTo: GetContacts,
    val getLabels: GetLabels,
    val getWatchers: GetContacts
)

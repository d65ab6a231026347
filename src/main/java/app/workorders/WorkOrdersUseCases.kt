/*
 * Groups the work order, status, vehicle, service task, vehicle group and watcher use cases into
 * one data class. All six are private constructor properties, so the generated equals and hashCode
 * compare them.
 */
package app.workorders

import app.source.DataSourceWrapper
import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.GetContacts
import com.norletix.fleetiomultiplatform.feature.service_task.domain.use_case.GetServiceTasks
import groups.paging.GroupPager

data class WorkOrdersUseCases(
    private val getWorkOrders: GetWorkOrders2,
    private val getWorkOrderStatuses: GetWorkOrderStatuses2,
    private val getVehicles: DataSourceWrapper,
    private val getServiceTasks: GetServiceTasks,
    private val getVehicleGroups: GroupPager,
    private val getWatchers: GetContacts,
)

package com.norletix.go_app.usecase

import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * Use case for converting [ServiceReminder] items to [WorkOrderLineItem] objects.
 *
 * This use case requests the service tasks of the service reminders to get the main service task and its subtasks,
 * and builds a line item for each of them.
 */
class ConvertServiceRemindersToWorkOrderLineItemUseCase @Inject constructor(
    private val serviceTaskRepository: ServiceTaskRepository
) {

    /**
     * @param serviceReminders The list of service reminders to convert.
     */
    suspend fun convert(
        serviceReminders: List<ServiceReminder>
    ): List<WorkOrderLineItem> {
        return coroutineScope {
            // Reminders with a null serviceTaskId are dropped, so they add no line items.
            val deferredServiceTasks = serviceReminders.mapNotNull { serviceReminder ->
                val serviceTaskId = serviceReminder.serviceTaskId ?: return@mapNotNull null
                // The fetches run concurrently, and a repeated task id is fetched again and yields
                // duplicate line items.
                async {
                    // Once we have the serviceTaskId, fetch the service task together with its subtasks
                    serviceTaskRepository.get(serviceTaskId)
                }
            }
            // Results follow the reminders' order, and if one fetch fails the rest are cancelled
            // and convert throws.
            val serviceTasks = deferredServiceTasks.awaitAll()

            // Build a work order line item for each service task and each of its subtasks
            val workOrderLineItems = serviceTasks.flatMap { serviceTask ->
                mutableListOf<WorkOrderLineItem>().apply {
                    // The parent goes first, then its subtasks, so two subtasks give three items
                    // in all.
                    add(WorkOrderLineItem.createFromServiceTask(serviceTask))
                    serviceTask.subtasks?.forEach { subtask ->
                        add(WorkOrderLineItem.createFromServiceTask(subtask))
                    }
                }
            }
            workOrderLineItems
        }
    }
}

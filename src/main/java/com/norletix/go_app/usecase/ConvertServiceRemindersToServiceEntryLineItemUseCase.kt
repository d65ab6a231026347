package com.norletix.go_app.usecase

import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * Use case for converting [ServiceReminder] items to [ServiceEntryLineItem] objects.
 *
 * This use case requests the service tasks of the service reminders to get the main service task and its subtasks,
 * and builds a line item for each of them.
 */
class ConvertServiceRemindersToServiceEntryLineItemUseCase @Inject constructor(
    private val serviceTaskRepository: ServiceTaskRepository
) {

    /**
     * @param serviceReminders The list of service reminders to convert.
     */
    suspend fun convert(
        serviceReminders: List<ServiceReminder>
    ): List<ServiceEntryLineItem> {
        return coroutineScope {
            // Reminders with a null serviceTaskId are skipped and produce no line items, so an
            // empty input gives an empty list.
            val deferredServiceTasks = serviceReminders.mapNotNull { serviceReminder ->
                // We use the serviceReminder task relation to get the serviceTask id
                val serviceTaskId = serviceReminder.serviceTaskId ?: return@mapNotNull null
                // Each fetch runs concurrently, and a task shared by two reminders is fetched
                // twice, giving duplicate line items.
                async {
                    // Once we have the serviceTaskId, fetch the service task together with its subtasks
                    serviceTaskRepository.get(serviceTaskId)
                }
            }
            // Results keep the reminders' order, and if one fetch fails the others are cancelled
            // and convert throws.
            val serviceTasks = deferredServiceTasks.awaitAll()

            // Build a service entry line item for each service task and each of its subtasks
            val serviceEntryLineItems = serviceTasks.flatMap { serviceTask ->
                mutableListOf<ServiceEntryLineItem>().apply {
                    // The parent comes before its subtasks, so a task with two subtasks gives
                    // three items and null subtasks gives one.
                    add(ServiceEntryLineItem.createFromServiceTask(serviceTask))
                    serviceTask.subtasks?.forEach { subtask ->
                        add(ServiceEntryLineItem.createFromServiceTask(subtask))
                    }
                }
            }
            serviceEntryLineItems
        }
    }
}

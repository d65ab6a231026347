/*
 * Lists, as a sealed hierarchy, every action the service-task picker screen can send, so an
 * exhaustive when over it must handle each one.
 */
package com.norletix.go_app.view_models.service_tasks

import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask

sealed class SelectServiceTaskEvent {
    data class SelectTab(val tab: SelectServiceTaskScreenState.Tab) : SelectServiceTaskEvent()
    data class SelectServiceTask(val task: ServiceTask) : SelectServiceTaskEvent()
    data class SelectServiceReminder(val reminder: ServiceReminder) : SelectServiceTaskEvent()
    data object Close : SelectServiceTaskEvent()
    data object DoneClicked : SelectServiceTaskEvent()
    data class UpdateQuery(val query: String) : SelectServiceTaskEvent()

    /**
     * Carries only the typed name; nothing here checks it for blank or repeated text.
     */
    data class CreateServiceTask(val name: String) : SelectServiceTaskEvent()
}

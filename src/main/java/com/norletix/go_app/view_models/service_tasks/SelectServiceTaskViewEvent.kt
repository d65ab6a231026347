/*
 * Defines a closed set of four event cases, each with its own payload, so a `when` over them can
 * be exhaustive without an else branch.
 */
package com.norletix.go_app.view_models.service_tasks

import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask

sealed class SelectServiceTaskViewEvent {
	/**
	 * Carries a whole list, so several tasks travel in one event.
	 */
	data class SelectServiceTask(val tasks: List<ServiceTask>) : SelectServiceTaskViewEvent()

	data class SelectServiceReminder(val reminder: ServiceReminder) : SelectServiceTaskViewEvent()

	data class CreateServiceTask(val name: String) : SelectServiceTaskViewEvent()

	/**
	 * A single shared instance with no payload.
	 */
	data object Close : SelectServiceTaskViewEvent()
}

/*
 * Contract for nestable tasks: hasSubtasks checks the list, and isSubtask checks for a parent id.
 */
package com.norletix.go_app.models.service_task

import com.norletix.go_app.core.domain.model.Id

interface ServiceTaskGroup<T> {
    var parentTaskId: Id?
    var subtasks: MutableList<T>

    val hasSubtasks: Boolean get() = subtasks.isNotEmpty()
    val isSubtask: Boolean get() = parentTaskId != null
}

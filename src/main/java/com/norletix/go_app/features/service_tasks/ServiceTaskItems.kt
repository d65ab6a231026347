/*
 * Renders one paged service task row for a lazy list. The checkbox and checked flag are read from
 * the shared screen state. A tap is sent as SelectServiceTaskEvent.SelectServiceTask, the same
 * event the most-used block emits.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState
import com.norletix.go_app.views.compose.FLDivider

class ServiceTaskItems(
    private val serviceTasks: LazyPagingItems<ServiceTask>,
    private val state: SelectServiceTaskScreenState,
    private val onEvent: (SelectServiceTaskEvent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null entry, meaning a page not yet loaded, draws no row and no divider.
        serviceTasks[index]?.let { serviceTask ->
            ServiceTaskRow(
                task = serviceTask,
                showCheckbox = state.allowMultiSelect,
                checked = state.isSelected(serviceTask),
                onClick = { onEvent(SelectServiceTaskEvent.SelectServiceTask(serviceTask)) }
            )
            FLDivider()
        }
    }
}

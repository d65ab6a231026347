/*
 * Renders one service reminder row for a lazy list backed by paged data, looked up by the index
 * the caller passes. Tapping the row sends SelectServiceTaskEvent.SelectServiceReminder to
 * onEvent. The row shows no selection state, keeps its menu enabled and ignores action clicks.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.ServiceReminderListRowItem

class ServiceReminderItems(
    private val serviceReminders: LazyPagingItems<ServiceReminder>,
    private val onEvent: (SelectServiceTaskEvent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Reading an index from LazyPagingItems can trigger loading of further pages. It returns
        // null for a placeholder that has not loaded yet, and in that case neither the row nor its
        // divider is drawn.
        serviceReminders[index]?.let { serviceReminder ->
            ServiceReminderListRowItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 12.dp),
                serviceReminder = serviceReminder,
                onItemClicked = {
                    onEvent(SelectServiceTaskEvent.SelectServiceReminder(serviceReminder))
                },
                onActionClicked = {},
                isSelectable = false,
                isSelected = false,
                showMenu = true,
            )
            FLDivider()
        }
    }
}

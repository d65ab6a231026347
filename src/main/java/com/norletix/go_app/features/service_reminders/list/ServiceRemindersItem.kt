/*
 * Draws one row of the paged service reminder list for an index, either a vehicle header or a
 * single reminder, and turns taps into ServiceRemindersListEvent values sent to onEvent. Rows read
 * the selection mode and the selected reminders from ServiceRemindersListState and the items from
 * LazyPagingItems, where get returns null for an index not loaded yet. Each reminder row peeks at
 * the next index, which does not trigger a load, to decide whether to draw a divider under itself.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyItemScope
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListEvent.DeselectRemindersOfVehicles
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListEvent.SelectRemindersOfVehicles
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListEvent.ServiceReminderSelected
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListEvent.ShowActionMenu
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState.ScreenMode.Select
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState.UiModel
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.ServiceReminderListRowItem

/**
 * Invoked as a LazyItemScope extension, so it must be called inside a lazy list item block with an
 * index in 0 until itemCount.
 */
internal class ServiceRemindersItem(
    private val serviceReminders: LazyPagingItems<UiModel>,
    private val state: ServiceRemindersListState,
    private val onEvent: (ServiceRemindersListEvent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null entry ends the call, so nothing is drawn for that index.
        val item = serviceReminders[index] ?: return
        when (item) {
            is UiModel.Header -> {
                // The checkbox shows only in Select mode; checked reflects state.sectionSelected
                // for the reminders under this header.
                Header(
                    title = item.name,
                    showCheckbox = state.mode == Select,
                    checked = state.sectionSelected(item.serviceReminders),
                    onClick =
                        remember(state, item, onEvent) {
                            {
                                // The click repeats the check against the remembered state, so a
                                // selected section sends Deselect for its vehicleId and any other
                                // sends Select.
                                if (state.sectionSelected(item.serviceReminders)) {
                                    onEvent(DeselectRemindersOfVehicles(item.vehicleId))
                                } else {
                                    onEvent(SelectRemindersOfVehicles(item.vehicleId))
                                }
                            }
                        },
                )
            }

            is UiModel.Reminder -> {
                // The background is applied before the padding (16dp start and top, 8dp end, 12dp
                // bottom), so the padded area is painted paper too.
                ServiceReminderListRowItem(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(NorletixTheme.color.paper)
                            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 12.dp),
                    serviceReminder = item.reminder,
                    onItemClicked =
                        remember(onEvent, item) {
                            { onEvent(ServiceReminderSelected(item.reminder)) }
                        },
                    onActionClicked =
                        remember(onEvent, item) {
                            { onEvent(ShowActionMenu(listOf(item.reminder))) }
                        },
                    isSelectable = state.mode == Select,
                    isSelected = state.selectedReminders.contains(item.reminder),
                )
                // Divider only when the following item (clamped to the last one) is another reminder
                if (serviceReminders.peek(index.plus(1).coerceAtMost(serviceReminders.itemCount - 1)) is UiModel.Reminder) {
                    FLDivider()
                }
            }
        }
    }
}

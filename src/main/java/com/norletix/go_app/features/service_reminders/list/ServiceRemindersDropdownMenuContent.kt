/*
 * Fills a dropdown menu with a single item that depends on the list's mode. In view mode the item
 * enters select mode. In select mode it either selects or deselects every reminder. Each item only
 * sends its event through onEvent, so the mode and selection change only when the handler of those
 * events updates the state.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState.ScreenMode

@Composable
fun ColumnScope.ServiceRemindersDropdownMenuContent(
    state: ServiceRemindersListState,
    onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    // Only the View and Select modes add an item here.
    when (state.mode) {
        ScreenMode.View -> {
            DropdownMenuItem(
                onClick = {
                    onEvent(ServiceRemindersListEvent.EnterSelectMode)
                },
            ) {
                Text(text = stringResource(id = R.string.fragment_service_reminder_list_menu_select_title))
            }
        }

        ScreenMode.Select -> {
            // allSelected chooses both the label and the event. When it is true the item sends
            // DeselectAll, and otherwise it sends SelectAll, so the menu never offers both at
            // once.
            if (state.allSelected) {
                DropdownMenuItem(
                    onClick = {
                        onEvent(ServiceRemindersListEvent.DeselectAll)
                    },
                ) {
                    Text(text = stringResource(id = R.string.fragment_service_reminder_list_menu_deselect_title))
                }
            } else {
                DropdownMenuItem(
                    onClick = {
                        onEvent(ServiceRemindersListEvent.SelectAll)
                    },
                ) {
                    Text(text = stringResource(id = R.string.fragment_service_reminder_list_menu_select_all_title))
                }
            }
        }
    }
}

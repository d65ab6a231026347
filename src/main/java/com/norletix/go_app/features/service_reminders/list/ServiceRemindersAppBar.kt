/*
 * Builds the top bar of the service reminder list from a ServiceRemindersListState and reports
 * user actions only as ServiceRemindersListEvent values passed to onEvent. The title, navigation
 * icon and subtitle follow state.mode and state.vehicle. The overflow button and the
 * DropdownMenu's dismiss both send ToggleMenu, so whether the menu is open lives in
 * state.displayMenu and changes only when that event is handled.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState.ScreenMode
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAppBar

/**
 * Renders only the state given at construction and never changes it; every action goes out through
 * onEvent.
 */
internal class ServiceRemindersAppBar(
    private val state: ServiceRemindersListState,
    private val onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val title =
            when (state.mode) {
                // In Select mode the title formats state.selectedRemindersCount into the
                // num_selected string, so 3 selected reminders give that string with 3; every
                // other mode uses the plain list title.
                ScreenMode.Select -> {
                    stringResource(
                        id = R.string.fragment_service_reminder_list_num_selected,
                        state.selectedRemindersCount,
                    )
                }

                else -> {
                    stringResource(id = R.string.fragment_service_reminder_list_title)
                }
            }
        // The subtitle is null when no vehicle is set.
        val subtitle = state.vehicle?.name
        val icon =
            when (state.mode) {
                // Only View mode gets a back arrow and every other mode a close icon, yet both
                // send the same Close event.
                ScreenMode.View -> {
                    Icons.Filled.ArrowBack
                }

                else -> {
                    Icons.Filled.Close
                }
            }
        // The title is black and the subtitle green on a paper background, with elevation set to
        // zero.
        val containerColor = NorletixTheme.color.paper
        val contentColor = NorletixTheme.color.black
        val selectedColor = NorletixTheme.color.green.core
        // Keyed on onEvent, remember reuses the same click lambda across recompositions until
        // onEvent changes.
        val onBackClick = remember(onEvent) { { onEvent(ServiceRemindersListEvent.Close) } }
        // Inside actions, tapping the button and dismissing the menu both send ToggleMenu, so
        // closing the menu depends on the handler flipping state.displayMenu back.
        FLAppBar(
            title = title,
            onNavigationClick = onBackClick,
            subtitle = subtitle,
            icon = icon,
            actions = {
                val onShowMenuClick =
                    remember(onEvent) { { onEvent(ServiceRemindersListEvent.ToggleMenu) } }
                IconButton(
                    onClick = onShowMenuClick,
                ) {
                    ServiceRemindersListScreenSingletons.lambda1()
                }
                DropdownMenu(
                    expanded = state.displayMenu,
                    onDismissRequest = remember(onEvent) { { onEvent(ServiceRemindersListEvent.ToggleMenu) } },
                    content = {
                        ServiceRemindersDropdownMenuContent(state = state, onEvent = onEvent)
                    },
                )
            },
            containerColor = containerColor,
            titleColor = contentColor,
            subtitleColor = selectedColor,
            elevation = 0.dp,
        )
    }
}

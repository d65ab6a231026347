/*
 * Gives the reminder actions sheet body an AnimatedVisibilityScope entry point that passes state
 * and onEvent straight to SheetReminderActionsContent.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.ReminderActionsSheetContent(
    state: ServiceRemindersListState,
    onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    SheetReminderActionsContent(state, onEvent)
}

/*
 * Gives the snooze actions sheet body an AnimatedVisibilityScope entry point that forwards onEvent
 * to SheetSnoozeActionsContent.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.SnoozeActionsSheetContent(onEvent: (ServiceRemindersListEvent) -> Unit) {
    SheetSnoozeActionsContent(onEvent)
}

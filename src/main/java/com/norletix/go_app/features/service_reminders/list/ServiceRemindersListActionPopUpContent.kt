/*
 * Wraps the list screen's state and event callback as a composable lambda on an
 * AnimatedVisibilityScope that draws ActionPopUp and ignores the scope.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private class ServiceRemindersListActionPopUpContent(
    private val state: ServiceRemindersListState,
    private val onEvent: (ServiceRemindersListEvent) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        ActionPopUp(state, onEvent)
    }
}

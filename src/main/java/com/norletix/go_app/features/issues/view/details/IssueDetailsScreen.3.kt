package com.norletix.go_app.features.issues.view.details

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.issues.view.ResolutionClosureUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.selection.SelectorSheetItem
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

private fun resolutionClosureSelected(
    onResolutionClosure: (ResolutionClosureUiState) -> Unit,
    state: ResolutionClosureUiState
) {
    onResolutionClosure(state)
}

/**
 * Handle Action Button clicks. Depending on type of Button show the Toast message.
 */
private fun actionButtonClicked(
    onEvent: (IssueDetailEvent) -> Unit,
    state: ActionButtonState,
    context: Context,
    startWatchingMessage: String,
    stopWatchingMessage: String
) {
    when (state) {
        ActionButtonState.Resolve -> {
            onEvent(IssueDetailEvent.ResolveClicked)
        }

        ActionButtonState.Reopen -> {
            onEvent(IssueDetailEvent.Reopen)
        }

        // The toast is shown before the event is sent, so it appears at once, whatever the event
        // handling later does. The message names the action being requested, not the current watch
        // state.
        ActionButtonState.StartWatching -> {
            Toast.makeText(
                context,
                startWatchingMessage,
                Toast.LENGTH_SHORT,
            ).show()
            onEvent(IssueDetailEvent.StartWatching)
        }

        ActionButtonState.StopWatching -> {
            Toast.makeText(
                context,
                stopWatchingMessage,
                Toast.LENGTH_SHORT,
            ).show()
            onEvent(IssueDetailEvent.StopWatching)
        }

        // A disabled button still reports a click, as IssueDetailEvent.None, so the caller
        // receives exactly one event for every click.
        ActionButtonState.Disabled -> {
            onEvent(IssueDetailEvent.None)
        }
    }
}

private fun additionalActionMenuClicked(
    onEvent: (IssueDetailEvent) -> Unit
) {
    onEvent(IssueDetailEvent.AdditionalActionMenuClicked)
}

@Composable
internal fun ResolveSheet(actions: List<ResolveAction>, onResolve: (ResolveAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item gets 8dp above and below, so neighbouring items sit 16dp apart with 8dp at
        // each end of the list. An empty list draws an empty column.
        actions.forEach { action ->
            Spacer(modifier = Modifier.size(8.dp))
            // onSelect passes back the ResolveAction itself, not the option's name value.
            SelectorSheetItem(
                option = SelectorSheetOption(
                    value = action.name(),
                    label = UiText.StringResource(action.textResourceId),
                    iconResourceId = action.iconResourceId
                ),
                isLaunchedFromCompactView = true,
                onSelect = { onResolve(action) })
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

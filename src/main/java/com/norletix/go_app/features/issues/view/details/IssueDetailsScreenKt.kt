package com.norletix.go_app.features.issues.view.details

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.issues.view.LinkedWorkOrderUiState
import com.norletix.go_app.features.issues.view.ResolutionClosureUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.selection.SelectorSheetItem
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Lists the given additional actions as sheet rows and reports the tapped action. An empty list
 * gives an empty sheet.
 */
@Composable
internal fun AdditionalOptionsSheet(
    options: List<AdditionalAction>,
    onActionClick: (AdditionalAction) -> Unit,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(NorletixTheme.color.paper)
        .padding(horizontal = 16.dp)
        .verticalScroll(rememberScrollState())
    ) {
        // Each option sits between two 16dp spacers, so adjacent items end up 32dp apart.
        options.forEach { menuItem ->
            Spacer(modifier = Modifier.size(16.dp))
            // Every item is marked as selected, and the option id comes from the action's name.
            SelectorSheetItem(
                item = SelectorSheetOption(
                    id = menuItem.name,
                    title = UiText.StringResource(menuItem.textResourceId),
                    iconResId = menuItem.iconResourceId,
                ),
                isSelected = true,
                onItemSelected = { onActionClick(menuItem) }
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Picks the layout for each issue details state and passes navigation and events through to the
 * success content.
 */
@Composable
fun IssueDetailsContent(
    state: IssueDetailsState,
    navigateBack: (Boolean) -> Unit,
    navigateToAsset: (IssueUiState) -> Unit,
    navigateToPhotos: (IssueUiState) -> Unit,
    navigateToDocuments: (IssueUiState) -> Unit,
    navigateToComments: () -> Unit,
    navigateToActivities: (Int) -> Unit,
    navigateToWatchers: (Int) -> Unit,
    navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    navigateToResolution: (ResolutionClosureUiState) -> Unit,
    showAssignees: () -> Unit,
    onEvent: (IssueDetailEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.white)
    ) {
        when (state) {
            IssueDetailsState.Error -> {
                // Every Error state shows the no-connection screen, and retry sends a Reload
                // event.
                NoInternetConnectionScreen(
                    onRetry = { onEvent(IssueDetailEvent.Reload) }
                )
            }
            IssueDetailsState.Loading -> {
                FlProgressBar(
                    color = NorletixTheme.color.green.green700
                )
            }
            is IssueDetailsState.Success, is IssueDetailsState.Reloading -> {
                // The failure banner sits above the issue content and is only shown for Success; a
                // Reloading state shows no banner.
                if (state is IssueDetailsState.Success) {
                    state.actionFailureMessageResId?.let { messageResId ->
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(messageResId),
                                color = NorletixTheme.color.red.red500,
                                style = NorletixTheme.typography.callout1
                            )
                        }
                    }
                }

                val issue = if (state is IssueDetailsState.Success) {
                    state.issue
                } else {
                    (state as IssueDetailsState.Reloading).issue
                }

                val actionButtonState = if (state is IssueDetailsState.Success) {
                    state.actionButtonState
                } else {
                    (state as IssueDetailsState.Reloading).actionButtonState
                }

                // The issue content stays on screen while reloading; isReloading is true only for
                // the Reloading state.
                IssueDetailsSuccessContent(
                    state = issue,
                    actionButtonState = actionButtonState,
                    isReloading = state is IssueDetailsState.Reloading,
                    onEvent = onEvent,
                    navigateToAsset = navigateToAsset,
                    navigateToPhotos = navigateToPhotos,
                    navigateToDocuments = navigateToDocuments,
                    navigateToComments = navigateToComments,
                    navigateToActivities = navigateToActivities,
                    navigateToWatchers = navigateToWatchers,
                    navigateToLinkedWorkOrder = navigateToLinkedWorkOrder,
                    navigateToResolution = navigateToResolution,
                    showAssignees = showAssignees,
                )
            }

            IssueDetailsState.Deleted -> {
                // Shows a long toast, then calls navigateBack with true.
                Toast.makeText(LocalContext.current, R.string.issue_resolve_deleted, Toast.LENGTH_LONG)
                    .show()
                navigateBack(true)
            }
        }
    }
}

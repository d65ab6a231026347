/*
 * Shows the issue details screen inside a Compose modal bottom sheet, and the sheet content
 * depends on the current state. When the loaded state carries a resolve sheet or an additional
 * actions sheet, the matching list is shown. Each action either sets one of the MutableState
 * dialog flags passed in, or is forwarded to the view model as an event. The body below the sheet
 * is IssueDetailsContent, which gets the navigation callbacks and the view model's event handler
 * unchanged.
 */
package com.norletix.go_app.features.issues.view.details

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.issues.view.LinkedWorkOrderUiState
import com.norletix.go_app.features.issues.view.ResolutionClosureUiState
import com.norletix.go_app.theme.NorletixTheme

/**
 * Holds no state of its own. The dialog flags are owned by the caller, which reads them to show
 * its dialogs, and the callbacks are passed through to the content.
 */
internal class IssueDetailsSheet(
    private val sheetState: ModalBottomSheetState,
    private val scrimColor: Color,
    private val state: IssueDetailsState,
    private val viewModel: IssueDetailsViewModel,
    private val showResolveWithNoteDialog: MutableState<Boolean>,
    private val showCloseWithNoteDialog: MutableState<Boolean>,
    private val showDeleteConfirmation: MutableState<Boolean>,
    private val showAssignmentDialog: MutableState<Boolean>,
    private val showAssigneeListDialog: MutableState<Boolean>,
    private val navigateBack: (menuOpened: Boolean) -> Unit,
    private val navigateToAsset: (IssueUiState) -> Unit,
    private val navigateToPhotos: (IssueUiState) -> Unit,
    private val navigateToDocuments: (IssueUiState) -> Unit,
    private val navigateToComments: () -> Unit,
    private val navigateToActivities: (Int) -> Unit,
    private val navigateToWatchers: (Int) -> Unit,
    private val navigateToLinkedWorkOrder: (LinkedWorkOrderUiState) -> Unit,
    private val navigateToResolution: (ResolutionClosureUiState) -> Unit,
) {

    @Composable
    operator fun invoke(scaffoldPadding: PaddingValues) {
        // Padding comes before consumeWindowInsets, so insets-aware children inside do not apply
        // the scaffold padding a second time. The paper background is drawn inside that padding.
        val modifier = Modifier
            .padding(scaffoldPadding)
            .consumeWindowInsets(scaffoldPadding)
            .background(NorletixTheme.color.paper)
        // Only the top corners are rounded, since the sheet rises from the bottom edge.
        val shape =
            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

        ModalBottomSheetLayout(
            sheetContent = {
                when {
                    // Sheet content is chosen only for a Success state. Any other state, or a
                    // Success state with another sheet state, falls to the else branch.
                    state is IssueDetailsState.Success && state.sheetState is IssueSheetState.ResolveSheet -> {
                        // Keyed on viewModel alone. The captured dialog flags are constructor
                        // fields and stay fixed for this instance.
                        val onAction = remember(viewModel) {
                            { action: ResolveAction ->
                                when (action) {
                                    // Note, Close and Delete only open a confirmation dialog here,
                                    // and no event is sent. Any other resolve action goes straight
                                    // to the view model.
                                    ResolveAction.Note -> showResolveWithNoteDialog.value = true
                                    ResolveAction.Close -> showCloseWithNoteDialog.value = true
                                    ResolveAction.Delete -> showDeleteConfirmation.value = true
                                    else -> viewModel.onEvent(IssueDetailEvent.ResolveWithAction(action))
                                }
                            }
                        }

                        // The explicit cast repeats the type check already made in the when
                        // condition above.
                        ResolveSheet(
                            actions = (state.sheetState as IssueSheetState.ResolveSheet).resolveActions,
                            onResolve = onAction,
                        )
                    }
                    // The watch messages are resolved here during composition, because
                    // stringResource cannot be called inside the click lambda.
                    state is IssueDetailsState.Success && state.sheetState is IssueSheetState.AdditionalActionsSheet -> {
                        val context = LocalContext.current
                        val issueNumber = state.issue.number
                        // The message is formatted with the issue number. For example, watching
                        // issue 42 shows the watch message with 42 filled in.
                        val startWatchingMessage = stringResource(
                            R.string.issue_resolve_watch_successful,
                            issueNumber
                        )
                        val stopWatchingMessage = stringResource(
                            R.string.issue_resolve_unwatch_successful,
                            issueNumber
                        )
                        // The messages are keys of this remember, so the lambda is rebuilt when
                        // the issue number changes. Without them, a toast could show a stale
                        // number.
                        val onAction = remember(context, startWatchingMessage, viewModel, stopWatchingMessage) {
                            { action: AdditionalAction ->
                                when (action) {
                                    // Assignment and deletion only raise a dialog flag, and the
                                    // dialog itself decides what happens next.
                                    AdditionalAction.AssignToContacts -> {
                                        showAssignmentDialog.value = true
                                    }
                                    AdditionalAction.Delete -> {
                                        showDeleteConfirmation.value = true
                                    }
                                    // The toast is shown before the event is sent, whatever the
                                    // view model then does with it.
                                    AdditionalAction.StartWatching -> {
                                        Toast.makeText(
                                            context,
                                            startWatchingMessage,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        viewModel.onEvent(IssueDetailEvent.AdditionalActionClicked(action))
                                    }
                                    // Stop watching follows the same order as start watching: the
                                    // toast first, then the event.
                                    AdditionalAction.StopWatching -> {
                                        Toast.makeText(
                                            context,
                                            stopWatchingMessage,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        viewModel.onEvent(IssueDetailEvent.AdditionalActionClicked(action))
                                    }
                                }
                            }
                        }

                        // The explicit cast repeats the type check already made in the when
                        // condition above.
                        AdditionalOptionsSheet(
                            options = (state.sheetState as IssueSheetState.AdditionalActionsSheet).additionalActions,
                            onActionClick = onAction,
                        )
                    }
                    else -> Spacer(modifier = Modifier.size(1.dp))
                }
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = shape,
            scrimColor = scrimColor,
        ) {
            // Opening the assignee list only sets the caller's flag; the list dialog is not shown
            // by this class.
            val onAssigneeClick = remember { { showAssigneeListDialog.value = true } }
            // Other events from the content go straight to viewModel.onEvent, with no dialog step
            // in between.
            IssueDetailsContent(
                state = state,
                navigateBack = navigateBack,
                navigateToAsset = navigateToAsset,
                navigateToPhotos = navigateToPhotos,
                navigateToDocuments = navigateToDocuments,
                navigateToComments = navigateToComments,
                navigateToActivities = navigateToActivities,
                navigateToWatchers = navigateToWatchers,
                navigateToLinkedWorkOrder = navigateToLinkedWorkOrder,
                navigateToResolution = navigateToResolution,
                showAssignees = onAssigneeClick,
                onEvent = viewModel::onEvent,
            )
        }
    }
}

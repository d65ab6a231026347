/*
 * Draws the body of a work order status picker from a WorkOrderStatusSelectorState. It switches on
 * the network state of the status list to show a progress bar, a centered failure message or a
 * scrolling list. The list shows active statuses and, when allowed, a captioned group of completed
 * statuses. A row is marked selected when its id equals selectedStatusId, and tapping it sends a
 * selection action through onEvent. While the shared MutableState flag is true, a discard-changes
 * dialog is drawn over the content.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorEvent
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorState

/**
 * Implements the composable function type taking PaddingValues, so an instance can be passed
 * wherever such a content lambda is expected; state is fixed at construction, so new state needs a
 * new instance.
 */
internal class WorkOrderStatusSelectorScreenContent(
    private val showDiscardChangesPrompt: MutableState<Boolean>,
    private val onEvent: (WorkOrderStatusSelectorEvent) -> Unit,
    private val state: WorkOrderStatusSelectorState,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The outer Box lets the dialog at the end draw on top of the Column, and innerPadding
        // applied once here covers both.
        Box(modifier = Modifier.padding(innerPadding)) {
            Column {
                when (state.statuses) {
                    is NetworkState.Loading -> {
                        FlProgressBar()
                    }

                    is NetworkState.Error -> {
                        // Filling the whole area and centering the text puts the failure message
                        // in the middle of the screen rather than at the top of the Column.
                        Box(modifier = Modifier.fillMaxSize()) {
                            Text(
                                text = stringResource(R.string.work_order_status_failed_to_load),
                                modifier =
                                    Modifier.align(Alignment.Center),
                                color = NorletixTheme.color.gray.gray900,
                                textAlign = TextAlign.Center,
                                style = NorletixTheme.typography.body1,
                            )
                        }
                    }

                    is NetworkState.Success -> {
                        Material3LazyColumnCsWrapper {
                            // Each section and its leading spacer are emitted only when that list
                            // is non-empty, so an empty section leaves no gap. For example, with
                            // no active statuses the list starts with the 16dp spacer and the
                            // caption.
                            if (state.activeStatuses.isNotEmpty()) {
                                item { Spacer(Modifier.height(8.dp)) }
                                items(state.activeStatuses) { status ->
                                    val selected = status.id == state.selectedStatusId
                                    StatusItem(
                                        status = status,
                                        isSelected = selected,
                                        onClick = remember(onEvent, status) { SelectStatusAction(onEvent, status) },
                                    )
                                }
                            }
                            // The completed group is hidden entirely when canViewCompletedStatuses
                            // is false, so a selectedStatusId that points at a completed status
                            // then marks no row as selected.
                            if (state.completeStatuses.isNotEmpty() && state.canViewCompletedStatuses) {
                                item { Spacer(Modifier.height(16.dp)) }
                                item {
                                    Text(
                                        text = stringResource(R.string.completed_statuses).uppercase(),
                                        color = NorletixTheme.color.gray.gray600,
                                        modifier = Modifier.padding(horizontal = 28.dp),
                                        style = NorletixTheme.typography.caption,
                                    )
                                }
                                items(state.completeStatuses) { status ->
                                    val selected = status.id == state.selectedStatusId
                                    StatusItem(
                                        status = status,
                                        isSelected = selected,
                                        onClick = remember(onEvent, status) { SelectStatusAction(onEvent, status) },
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Reading value during composition subscribes this content to the flag, so setting it
            // to true elsewhere brings up the dialog.
            if (showDiscardChangesPrompt.value) {
                val discardChanges = stringResource(R.string.discard_changes_form_plain_text)
                val discard = stringResource(R.string.discard_form_plain_text).uppercase()
                val keepEditing = stringResource(R.string.keep_editing_form_plain_text)
                // The first lambda only clears the flag, closing the dialog and keeping the edits;
                // the second sends Close and leaves the flag unchanged.
                FLMessageDialog(
                    discardChanges,
                    discard,
                    { showDiscardChangesPrompt.value = false },
                    { onEvent(WorkOrderStatusSelectorEvent.Close) },
                    cancelText = keepEditing,
                )
            }
        }
    }
}

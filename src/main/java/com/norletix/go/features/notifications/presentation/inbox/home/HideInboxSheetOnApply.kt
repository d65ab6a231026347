/*
 * Hides the given sheet state, suspending until its hide animation completes.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.material3.SheetState

private suspend fun hideInboxSheetOnApply(sheetState: SheetState) = sheetState.hide()

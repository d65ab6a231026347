/*
 * Suspends until the given sheet state finishes its hide animation.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.material3.SheetState

private suspend fun hideInboxSheet(sheetState: SheetState) = sheetState.hide()

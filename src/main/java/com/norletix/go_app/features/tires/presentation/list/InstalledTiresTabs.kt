/*
 * Emits two tabs: a diagram tab at index 0 and a list tab at index 1. Each tab is marked selected
 * when state.selectedTabIndex equals its index. Tapping a tab only sends SelectTab with that index
 * to onEvent. The highlight changes once the new state comes back.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.wrappers.materialTab

internal class InstalledTiresTabs(
    private val state: InstalledTiresScreenContract.State,
    private val uiLibraryColor: ThemeColors,
    private val onEvent: (InstalledTiresScreenContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Any index other than 0 or 1 leaves both tabs unselected.
        val firstTabSelected = state.selectedTabIndex == 0
        val firstTabColor = uiLibraryColor.fills.brandGreen
        // The click lambda is remembered per onEvent, so it is rebuilt only when the callback
        // changes.
        materialTab(
            firstTabSelected,
            remember(onEvent) { { onEvent(InstalledTiresScreenContract.Event.SelectTab(0)) } },
            selectedContentColor = firstTabColor,
            content = { DiagramTabLabel(uiLibraryColor)(this) },
        )
        val secondTabSelected = state.selectedTabIndex == 1
        val secondTabColor = uiLibraryColor.fills.brandGreen
        materialTab(
            secondTabSelected,
            remember(onEvent) { { onEvent(InstalledTiresScreenContract.Event.SelectTab(1)) } },
            selectedContentColor = secondTabColor,
            content = { ListTabLabel(uiLibraryColor)(this) },
        )
    }
}

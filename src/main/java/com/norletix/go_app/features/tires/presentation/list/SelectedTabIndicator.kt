/*
 * Draws the tab row's selected-tab indicator as a 54 dp wide, brand-green bar with rounded top
 * corners. The selected index comes from the state snapshot captured at construction, and the tab
 * row supplies the measured tab positions on each call.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// Draws the indicator under the selected tab, if that tab exists.
internal class SelectedTabIndicator(
    private val state: InstalledTiresScreenContract.State,
    private val uiLibraryColor: ThemeColors,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // With two tab positions, an index of 2 or more draws no indicator instead of throwing
        // IndexOutOfBoundsException.
        if (state.selectedTabIndex < tabPositions.size) {
            with(TabRowDefaults) {
                Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[state.selectedTabIndex])
                        .requiredWidth(54.dp)
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                    color = uiLibraryColor.fills.brandGreen,
                )
            }
        }
    }
}

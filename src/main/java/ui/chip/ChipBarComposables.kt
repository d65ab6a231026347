/*
 * Two reusable composable lambdas, each drawing ChipIcon with the primary or secondary chip-bar
 * icon.
 */
package ui.chip

import androidx.compose.runtime.Composable
import icons.IconResources

val primaryChipBarIconContent: @Composable () -> Unit = {
    ChipIcon(IconResources.primaryChipBarIcon)
}

val secondaryChipBarIconContent: @Composable () -> Unit = {
    ChipIcon(IconResources.secondaryChipBarIcon)
}

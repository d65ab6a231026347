package ui.chip

import androidx.compose.runtime.Composable
import ui.icons.IconResources

/**
 * Composable lambdas stored as values; each renders one icon through chipIcon.
 */
val primaryChipBarIconContent: @Composable () -> Unit = {
    chipIcon(IconResources.primaryChipBarIcon)
}

val secondaryChipBarIconContent: @Composable () -> Unit = {
    chipIcon(IconResources.secondaryChipBarIcon)
}

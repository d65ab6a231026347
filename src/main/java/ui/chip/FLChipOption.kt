/*
 * Bundles one chip's inputs, matching FLChip's parameters except the click handler and style.
 */
package ui.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class FLChipOption(
    val text: String,
    val focused: Boolean,
    val selected: Boolean,
    val modifier: Modifier = Modifier,
    val leadingIcon: (@Composable () -> Unit)? = null,
    val trailingIcon: (@Composable () -> Unit)? = null,
    val testTag: String? = null,
)

/*
 * Groups the label text style, the container, label and icon colors for the normal and selected
 * states, the border color and thickness for the normal and focused states, and an icon size.
 */
package ui.chip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class FilterChipStyle(
    val labelStyle: TextStyle,
    val containerColor: Color,
    val labelColor: Color,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
    val selectedContainerColor: Color,
    val selectedLabelColor: Color,
    val selectedLeadingIconColor: Color,
    val selectedTrailingIconColor: Color,
    val borderColor: Color,
    val focusedBorderColor: Color,
    val borderThickness: Dp,
    val focusedBorderThickness: Dp,
    val iconSize: Dp
)

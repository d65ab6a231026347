/*
 * Draws an outlined icon toggle whose colors track its press, enabled and checked state. One
 * remembered interaction source is handed to the wrapper and is also observed through
 * collectIsPressedAsState. A change in that pressed state recomposes the button and switches the
 * container to its tap color. Each recomposition rebuilds the Material color set and the border
 * from SelectableToggleColors, then passes them, with the caller's state and callback, to
 * OutlinedIconToggleButtonWrapper.
 */
package app.norletix.toggle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.compose.wrappers.OutlinedIconToggleButtonWrapper
import app.theme.CornerRadius
import app.theme.IconSpacing

/**
 * A customizable toggle button meant to be used for `Email` and `Push` toggles.
 */
@Composable
fun ToggleButton(
    checked: Boolean,
    icon: ToggleIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconSize: Dp = IconSpacing.twentyFour,
    borderWidth: Dp = 1.dp,
    toggleColors: SelectableToggleColors = ToggleDefaults.toggleColors(),
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // remember keeps one source across recompositions. A new instance on each pass would lose the
    // press state being observed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val shape = RoundedCornerShape(CornerRadius.eight)

    val colors =
        IconButtonDefaults
            .outlinedIconToggleButtonColors(
                containerColor = toggleColors.containerColor(isPressed),
                contentColor = toggleColors.contentColor(),
                disabledContainerColor = toggleColors.disabledContainerColor(checked),
                disabledContentColor = toggleColors.disabledContentColor(checked),
                checkedContainerColor = toggleColors.checkedContainerColor(isPressed),
                checkedContentColor = toggleColors.checkedContentColor(),
            )

    // The border color follows both enabled and checked. For example, a disabled, unchecked toggle
    // gets disabledUnCheckedBorderColor.
    val border =
        BorderStroke(
            width = borderWidth,
            color = toggleColors.borderColor(enabled, checked),
        )

    // The icon painter is taken from the ToggleIcon for the current checked value, so the glyph is
    // resolved again whenever checked changes.
    OutlinedIconToggleButtonWrapper(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        interactionSource = interactionSource,
        content = {
            Icon(
                modifier = Modifier.size(iconSize),
                painter = painterResource(icon.iconFor(checked)),
                contentDescription = "Notification Icon",
            )
        },
    )
}

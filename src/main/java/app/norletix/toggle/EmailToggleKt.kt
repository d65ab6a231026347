/*
 * Renders the email notification toggle by building a ToggleIcon from the email checked and
 * unchecked resources and handing it to ToggleButton. All other arguments pass through unchanged.
 */
package app.norletix.toggle

import icons.IconResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EmailToggle(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Only this icon pair differs from PushToggle; colors and sizes come from ToggleButton's
    // defaults.
    val icon =
        ToggleIcon(
            checkedResource = IconResources.emailChecked,
            uncheckedResource = IconResources.emailUnchecked,
        )

    ToggleButton(
        icon = icon,
        checked = checked,
        modifier = modifier,
        enabled = enabled,
        onCheckedChange = onCheckedChange,
    )
}

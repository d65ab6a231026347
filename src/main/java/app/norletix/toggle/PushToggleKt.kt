/*
 * Renders the push notification toggle by building a ToggleIcon from the push icon resources and
 * handing it, with the caller's state and callback, to ToggleButton.
 */
package app.norletix.toggle

import icons.IconResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PushToggle(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    val icon =
        ToggleIcon(
            checkedResource = IconResources.pushChecked,
            uncheckedResource = IconResources.pushUnchecked,
        )

    // Colors, border width and icon size keep ToggleButton's defaults.
    ToggleButton(
        icon = icon,
        checked = checked,
        modifier = modifier,
        enabled = enabled,
        onCheckedChange = onCheckedChange,
    )
}

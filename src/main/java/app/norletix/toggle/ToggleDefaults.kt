/*
 * Builds the default SelectableToggleColors from the app theme's fill, icon and stroke tokens.
 * ToggleButton uses it as its default argument. Because it is @Composable, it can be called only
 * during composition.
 */
package app.norletix.toggle

import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

object ToggleDefaults {
    /**
     * Both disabled states share one inactive content color and one inactive stroke. As a result,
     * disabled toggles differ only in their container fill.
     */
    @Composable
    fun toggleColors() =
        SelectableToggleColors(
            containerColor = ThemeAccessor.colors.fills.button.default.secondary,
            tapContainerColor = ThemeAccessor.colors.fills.button.tap.secondary,
            contentColor = ThemeAccessor.colors.icon.ink,
            disabledContainerColor = ThemeAccessor.colors.fills.button.inactive.secondary,
            checkedDisabledContainerColor = ThemeAccessor.colors.fills.button.inactive.toggle.on,
            disabledContentColor = ThemeAccessor.colors.icon.inactive,
            checkedDisabledContentColor = ThemeAccessor.colors.icon.inactive,
            checkedContainerColor = ThemeAccessor.colors.fills.button.default.toggle.on,
            tapCheckedContainerColor = ThemeAccessor.colors.fills.button.tap.toggle.on,
            checkedContentColor = ThemeAccessor.colors.icon.reversed,
            checkedBorderColor = ThemeAccessor.colors.stroke.success,
            uncheckedBorderColor = ThemeAccessor.colors.stroke.default,
            disabledCheckedBorderColor = ThemeAccessor.colors.stroke.inactive,
            disabledUnCheckedBorderColor = ThemeAccessor.colors.stroke.inactive,
        )
}

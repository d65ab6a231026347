/*
 * Holds the fourteen colors a toggle can use and picks one per slot from its enabled, checked and
 * pressed state. ToggleButton calls these selectors on each recomposition and feeds the results
 * into the Material outlined toggle colors and the border. The properties are internal, so code
 * outside the module supplies values only through the constructor or ToggleDefaults.
 */
package app.norletix.toggle

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Immutable
data class SelectableToggleColors(
    internal val containerColor: Color,
    internal val tapContainerColor: Color,
    internal val contentColor: Color,
    internal val disabledContainerColor: Color,
    internal val checkedDisabledContainerColor: Color,
    internal val disabledContentColor: Color,
    internal val checkedDisabledContentColor: Color,
    internal val checkedContainerColor: Color,
    internal val tapCheckedContainerColor: Color,
    internal val checkedContentColor: Color,
    internal val checkedBorderColor: Color,
    internal val uncheckedBorderColor: Color,
    internal val disabledCheckedBorderColor: Color,
    internal val disabledUnCheckedBorderColor: Color,
) {
    @Stable
    internal fun borderColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color =
        when {
            enabled && checked -> checkedBorderColor
            enabled && !checked -> uncheckedBorderColor
            !enabled && checked -> disabledCheckedBorderColor
            else -> disabledUnCheckedBorderColor
        }

    /**
     * The pressed flag comes from the button's interaction source, so the tap color shows only
     * while a press is held.
     */
    @Stable
    internal fun checkedContainerColor(pressed: Boolean) =
        if (pressed) {
            tapCheckedContainerColor
        } else {
            checkedContainerColor
        }

    @Stable
    internal fun checkedContentColor() = checkedContentColor

    @Stable
    internal fun containerColor(pressed: Boolean) =
        if (pressed) {
            tapContainerColor
        } else {
            containerColor
        }

    @Stable
    internal fun contentColor() = contentColor

    /**
     * The Material disabled slot takes a single color, so checked must be resolved here before
     * that color is passed on.
     */
    @Stable
    internal fun disabledContainerColor(checked: Boolean) =
        if (checked) {
            checkedDisabledContainerColor
        } else {
            disabledContainerColor
        }

    @Stable
    internal fun disabledContentColor(checked: Boolean) =
        if (checked) {
            checkedDisabledContentColor
        } else {
            disabledContentColor
        }
}

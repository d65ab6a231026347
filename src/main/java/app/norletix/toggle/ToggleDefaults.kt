package app.norletix.toggle

import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

object ToggleDefaults {
    /**
     * Composable because every color is read through ThemeAccessor; each call builds a new
     * instance, which still compares equal while the theme colors stay the same.
     */
    @Composable
    fun toggleColors() =
        SelectableToggleColors(
            containerColor = ThemeAccessor.getColors().base().mid().base().strong().base(),
            tapContainerColor = ThemeAccessor.getColors().base().mid().mid().soft().base(),
            contentColor = ThemeAccessor.getColors().alt().deep(),
            disabledContainerColor = ThemeAccessor.getColors().base().mid().alt().strong().base(),
            checkedDisabledContainerColor = ThemeAccessor.getColors().base().mid().alt().strong().alt(),
            disabledContentColor = ThemeAccessor.getColors().alt().soft(),
            checkedDisabledContentColor = ThemeAccessor.getColors().alt().mid(),
            checkedContainerColor = ThemeAccessor.getColors().base().mid().base().strong().alt(),
            tapCheckedContainerColor = ThemeAccessor.getColors().base().mid().mid().soft().alt(),
            checkedContentColor = ThemeAccessor.getColors().alt().alt(),
            checkedBorderColor = ThemeAccessor.getColors().edge().tone(),
            uncheckedBorderColor = ThemeAccessor.getColors().edge().alt(),
            disabledCheckedBorderColor = ThemeAccessor.getColors().edge().soft(),
            disabledUnCheckedBorderColor = ThemeAccessor.getColors().edge().edge(),
        )
}

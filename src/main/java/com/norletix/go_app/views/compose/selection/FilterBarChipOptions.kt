/*
 * Holds the settings for one filter bar chip: its tag and label, attached string preferences, a
 * leading icon from a resource or URL with a placeholder, and flags for focus, active state and
 * the trailing icon.
 */
package com.norletix.go_app.views.compose.selection

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * A null icon colour, icon resource, icon URL or padding leaves that value unset; the icon size
 * defaults to 20 dp.
 */
data class FilterBarChipOptions(
    val tag: String,
    val text: UiText,
    val preferences: List<Preference<String>> = emptyList(),
    val leadingStatusIconColor: Int? = null,
    @DrawableRes val leadingIconResId: Int? = null,
    val leadingIconUrl: String? = null,
    @DrawableRes val leadingIconPlaceHolder: Int = R.drawable.ic_placeholder,
    val leadingIconSize: Dp = 20.dp,
    val applyColorFilter: Boolean = true,
    val focused: Boolean = false,
    val active: Boolean = false,
    val showTrailingIcon: Boolean = true,
    val startPadding: Dp? = null,
    val endPadding: Dp? = null,
)

package com.norletix.go_app.util

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * One item of the tab bar: its title, icon and the navigation destination it opens (also used as
 * the menu item id). visible false adds it hidden, to be shown later.
 */
data class MenuItem(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    @IdRes val destinationId: Int,
    val visible: Boolean = true,
)

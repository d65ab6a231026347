/*
 * Immutable settings for a floating action button: colours, drawable and string resource IDs, and
 * a test tag defaulting to "fabulist_fab".
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class FabItem(
    val backgroundColor: Color,
    @DrawableRes
    val icon: Int,
    @StringRes
    val contentDescription: Int,
    val iconTint: Color,
    val fabTestTag: String = "fabulist_fab",
)

/*
 * Describes one swipe action, pairing a caller-chosen action value of type K with its label,
 * colors and required drawable icon.
 */
package com.norletix.go_app.views.compose.swipeactions

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class SwipeActionOption<K>(
    val action: K,
    val id: Int? = null,
    val text: String = "",
    val backgroundColor: Color = Color.White,
    val iconColor: Color = Color.White,
    @DrawableRes val iconResourceId: Int,
)

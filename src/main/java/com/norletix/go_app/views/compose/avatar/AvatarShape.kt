package com.norletix.go_app.views.compose.avatar

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * API for defining the size and shape of an avatar.
 *
 */
interface AvatarShape {
    val shape: Shape
    val size: Dp
    /**
     * Preview labels show this and size truncated to whole dp.
     */
    val placeholderSize: Dp
}

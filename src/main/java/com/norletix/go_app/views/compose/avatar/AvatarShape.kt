package com.norletix.go_app.views.compose.avatar

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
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

/**
 * Asset avatars: rounded squares, from the smallest to the largest.
 */
enum class AssetAvatarShape(
    override val size: Dp,
    override val placeholderSize: Dp,
) : AvatarShape {
    XS(24.dp, 16.dp),
    S(32.dp, 20.dp),
    M(40.dp, 24.dp),
    L(48.dp, 24.dp),
    XL(72.dp, 40.dp);

    override val shape: Shape
        get() = RoundedCornerShape(size / 5)
}

/**
 * People avatars: circles, from the smallest to the largest.
 */
enum class PeopleAvatarShape(
    override val size: Dp,
    override val placeholderSize: Dp,
) : AvatarShape {
    XS(24.dp, 16.dp),
    S(32.dp, 20.dp),
    M(40.dp, 24.dp),
    L(48.dp, 24.dp),
    XL(72.dp, 40.dp);

    override val shape: Shape
        get() = CircleShape
}

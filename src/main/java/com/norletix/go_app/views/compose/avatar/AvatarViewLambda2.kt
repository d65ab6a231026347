/*
 * Holds a composable lambda that renders an FLAssetAvatar with a null image URL, the drawable
 * placeholder and the caller's shape.
 */
package com.norletix.go_app.views.compose.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R

internal val avatarViewLambda2: @Composable (AvatarShape) -> Unit = { shape ->
    FLAssetAvatar(
        placeholder = painterResource(R.drawable.ic_parts),
        imageUrl = null,
        shape = shape
    )
}

/*
 * Holds a composable lambda that renders an FLAssetAvatar in the caller's shape, loading a remote
 * image over a drawable placeholder.
 */
package com.norletix.go_app.views.compose.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R

internal val avatarViewLambda1: @Composable (AvatarShape) -> Unit = { shape ->
    FLAssetAvatar(
        placeholder = painterResource(R.drawable.ic_parts),
        imageUrl = "https://placekitten.com/300/300",
        shape = shape
    )
}

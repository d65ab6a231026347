/*
 * Holds a composable lambda rendering an FLPeopleAvatar from a remote image in the caller's shape.
 */
package com.norletix.go_app.views.compose.avatar

import androidx.compose.runtime.Composable

internal val avatarViewLambda3: @Composable (AvatarShape) -> Unit = { shape ->
    FLPeopleAvatar(
        imageUrl = "https://placekitten.com/300/300",
        shape = shape
    )
}

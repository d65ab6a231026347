/*
 * Holds a composable lambda calling FLPeopleAvatar with only the shape argument.
 */
package com.norletix.go_app.views.compose.avatar

import androidx.compose.runtime.Composable

internal val avatarViewLambda4: @Composable (AvatarShape) -> Unit = { shape ->
    FLPeopleAvatar(shape = shape)
}

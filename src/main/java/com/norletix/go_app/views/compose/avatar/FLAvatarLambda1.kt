/*
 * Holds a parameterless composable lambda that calls FLAvatar with no arguments.
 */
package com.norletix.go_app.views.compose.avatar

import androidx.compose.runtime.Composable

internal val fLAvatarLambda1: @Composable () -> Unit = {
    FLAvatar()
}

/*
 * Holds a fixed composable lambda that shows a Switch with no effect when changed.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

/**
 * checked is the constant true and the callback is empty, so the switch stays on.
 */
internal val formInputContainerLambda1: @Composable () -> Unit = {
    Switch(
        checked = true,
        onCheckedChange = {}
    )
}

/*
 * Holds one composable lambda with an empty body, so it emits nothing.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

object ComposableSingletonsFLSearchBarKt {

    internal val lambda1: @Composable () -> Unit = {
    }
}

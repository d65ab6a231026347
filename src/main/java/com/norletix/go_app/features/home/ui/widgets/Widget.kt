/*
 * Pairs a WidgetState with a composable that draws it; being sealed, implementations stay within
 * this module and package.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.runtime.Composable

sealed interface Widget {
    val state: WidgetState

    @Composable
    fun Composable()
}

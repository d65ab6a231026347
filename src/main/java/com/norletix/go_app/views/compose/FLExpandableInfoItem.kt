package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

/**
 * Holds two composable slots, the title and the body content.
 */
data class FLExpandableInfoItem(
    val title: @Composable () -> Unit,
    val body: @Composable () -> Unit
)

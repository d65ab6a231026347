package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

// Empty single-argument slot content used by the search screen
internal val searchScreenEmptyItemContent: @Composable (Any) -> Unit = {
}

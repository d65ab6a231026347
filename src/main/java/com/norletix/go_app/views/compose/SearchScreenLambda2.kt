package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

// Empty slot content used by the search screen
internal val searchScreenEmptySlot: @Composable () -> Unit = {
}

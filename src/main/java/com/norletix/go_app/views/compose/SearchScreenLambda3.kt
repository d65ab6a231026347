package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

// Second empty slot content used by the search screen
internal val searchScreenSecondEmptySlot: @Composable () -> Unit = {
}

package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Seven filter toggles, each a selected flag followed by its click handler.
private val shopFilterBarLambda: @Composable () -> Unit = {
    ShopFilterBar(
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        true,
        {},
        false,
        {},
        false,
        {},
        false,
        {},
        false,
        {},
        false,
        {},
        true,
        {}
    )
}

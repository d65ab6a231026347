/*
 * Holds two fixed composable lambdas: one that emits nothing, and one with a LazyItemScope
 * receiver that adds a 32dp square spacer.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Emits no UI, so passing it fills a composable slot but leaves it empty.
 */
internal val dataFieldsViewLambda1: @Composable () -> Unit = {
}

internal val dataFieldsViewLambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.size(32.dp)
    )
}

/*
 * Builds a loading placeholder that stacks LoadingContent entries in a Column aligned to the top
 * and start.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val LoadingLambda1: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed count of 7 sets how many placeholder entries appear.
        repeat(7) {
            LoadingContent()
        }
    }
}

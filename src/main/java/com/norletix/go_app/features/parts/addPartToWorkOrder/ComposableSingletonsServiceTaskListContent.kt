/*
 * Keeps one stored RowScope composable for the service task list, so the same empty lambda can
 * fill any row slot.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsServiceTaskListContent {
    // Trailing row content that draws nothing.
    internal val lambda1: @Composable RowScope.() -> Unit =
        {
        }
}

/*
 * Supplies a composable RowScope slot body that emits nothing when called inside a Row.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsFLAppBarKt2 {
    @Composable
    operator fun RowScope.invoke() {
        // Intentionally empty.
    }
}

/*
 * Emits a fixed "Outlined Row" text label; its RowScope receiver means it can only be called
 * inside a Row.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.OutlinedRowLabel() {

    Text(text = "Outlined Row")
}

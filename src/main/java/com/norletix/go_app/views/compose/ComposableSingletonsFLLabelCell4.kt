/*
 * Composable that renders the short fixed text World! with default styling.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ComposableSingletonsFLLabelCell4() {
    Text(text = "World!")
}

/*
 * Composable that shows one fixed line of repeated words using default Text styling.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ComposableSingletonsFLLabelCell1() {
    Text(text = "World! World! World! World! World! World! World! World! ")
}

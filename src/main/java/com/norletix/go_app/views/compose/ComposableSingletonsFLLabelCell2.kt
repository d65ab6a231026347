/*
 * Composable that renders one long fixed string with no spaces, using default Text styling.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ComposableSingletonsFLLabelCell2() {
    Text(text = "World!998h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h")
}

/*
 * Renders the same long spaceless string as ComposableSingletonsFLLabelCell2, using default Text
 * styling.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ComposableSingletonsFLLabelCell3() {
    Text(text = "World!998h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h")
}

/*
 * Stacks an optional full-width progress bar above whatever content the caller passes, in one
 * column aligned to the top and start, and adds a preview of it with the bar shown.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun LoadingIndicator(showProgress: Boolean = false, color: Color = NorletixTheme.color.green.core, content: @Composable() () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // When showProgress is false, no bar is drawn and no space is kept for it, so the content
        // starts at the top.
        if (showProgress) {
            // No progress value is passed, so the bar is indeterminate.
            LinearProgressIndicator(Modifier.fillMaxWidth(), color = color)
        }
        content()
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    LoadingIndicator(showProgress = true) {
        Text(text = "Text")
    }
}

/*
 * Lays out twenty identical "Hello" Text lines in a top-aligned column; no loading indicator
 * composable is called.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun LoadingIndicatorPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count of twenty is fixed, and every line has the same text.
        repeat(20) {
            Text("Hello")
        }
    }
}

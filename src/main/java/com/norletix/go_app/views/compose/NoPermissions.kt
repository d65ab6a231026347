/*
 * Shows a caller-supplied message centered on an otherwise empty full-screen column, using the
 * same gray body style as the offline screen's message, plus a themed preview entry point.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun NoPermissionsScreen(message : String) {
    // No background is set, so whatever lies behind this column shows through, unlike on the
    // offline screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message is shown exactly as passed, and an empty string leaves the screen blank.
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

@ExperimentalMaterialApi
@Composable
@Preview(showBackground = true)
fun PreviewNoPermissions() {
    GoTheme {
    }
}

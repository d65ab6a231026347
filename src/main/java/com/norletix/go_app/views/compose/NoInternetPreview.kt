/*
 * Previews NoInternetConnectionScreen with an empty callback lambda.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun NoInternetPreview() {
    NoInternetConnectionScreen {}
}

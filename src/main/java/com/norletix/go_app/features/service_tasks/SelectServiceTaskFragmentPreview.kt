/*
 * Composes SelectServiceTaskFragmentContent inside GoTheme, so that content is drawn within that
 * theme.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.runtime.Composable

import com.norletix.go_app.theme.GoTheme

@Composable
fun SelectServiceTaskFragmentPreview() {
    GoTheme {
        SelectServiceTaskFragmentContent()
    }
}

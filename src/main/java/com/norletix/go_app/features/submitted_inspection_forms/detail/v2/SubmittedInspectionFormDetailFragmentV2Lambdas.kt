/*
 * Holds the content for the submitted inspection form detail screen as stored composable lambdas,
 * one bare and one wrapped in GoTheme.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

internal val detailScreenContent: @Composable () -> Unit = {
    SubmittedInspectionFormDetailScreen()
}

internal val themedDetailScreenContent: @Composable () -> Unit = {
    GoTheme {
        detailScreenContent()
    }
}

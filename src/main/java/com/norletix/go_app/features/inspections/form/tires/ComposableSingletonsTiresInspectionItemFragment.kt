package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

/**
 * Composable singletons for [TiresInspectionItemFragment].
 *
 * This object is used to avoid creating new instances of composable lambdas
 * every time they are used, which can improve performance and memory usage.
 */
object ComposableSingletonsTiresInspectionItemFragment {
    internal val lambda_1: @Composable () -> Unit = {
        TiresInspectionItemView()
    }
    /**
     * Wraps lambda_1 in GoTheme so the item view renders under that theme; reusing the stored
     * lambda_1 avoids building a new content lambda.
     */
    internal val lambda_2: @Composable () -> Unit = {
        GoTheme(content = lambda_1)
    }
}

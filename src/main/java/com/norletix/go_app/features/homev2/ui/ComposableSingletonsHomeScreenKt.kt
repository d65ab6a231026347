package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas of the home screen.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$HomeScreenKt` {
    // Loading row shown as a list item while the home content loads.
    internal val lambda_1: @Composable (LazyItemScope.(Int) -> Unit) = { index ->
        LoadingContent()
    }
}

/*
 * Supplies a lazy grid item body that ignores its index and draws ShortcutLoadingCard.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal val ShortcutContentLambda1: @Composable LazyGridItemScope.(Int) -> Unit =
    { _ ->
        ShortcutLoadingCard()
    }

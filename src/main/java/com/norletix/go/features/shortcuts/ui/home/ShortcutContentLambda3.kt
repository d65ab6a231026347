/*
 * Renders ShortcutContent with a non-loading State, other fields defaulted, events ignored.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.compose.runtime.Composable

internal val ShortcutContentLambda3: @Composable () -> Unit =
    {
        ShortcutContent(ShortcutContentContract.State(isLoading = false), {})
    }

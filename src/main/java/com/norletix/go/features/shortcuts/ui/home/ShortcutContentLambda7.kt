/*
 * Renders ShortcutContent with a loading State, other fields defaulted, events ignored.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.compose.runtime.Composable

internal val ShortcutContentLambda7: @Composable () -> Unit =
    {
        ShortcutContent(ShortcutContentContract.State(isLoading = true), {})
    }

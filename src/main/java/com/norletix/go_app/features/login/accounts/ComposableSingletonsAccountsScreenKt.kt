package com.norletix.go_app.features.login.accounts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holding the lambda in an object property lets every composition reuse one instance instead of
 * creating a new one.
 */
object ComposableSingletonsAccountsScreenKt {

    // List item that keeps the end of the list clear of the system bars
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

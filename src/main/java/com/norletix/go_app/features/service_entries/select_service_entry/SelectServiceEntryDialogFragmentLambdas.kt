/*
 * Supplies composable content for the service entry selection screen: lambda2 runs lambda1 inside
 * GoTheme, and lambda1 fills the screen with the paper colour and keeps the content clear of the
 * system bars.
 */
package com.norletix.go_app.features.service_entries.select_service_entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

internal val lambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.paper)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        SelectServiceEntryScreen()
    }
}

internal val lambda2: @Composable () -> Unit = {
    GoTheme { lambda1() }
}

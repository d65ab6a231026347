/*
 * Calls FLAppBar with fixed sample arguments, so the bar can be drawn without any screen state: a
 * literal title, the filled back-arrow icon and colours from NorletixTheme.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

@Composable
private fun FLAppBarTitlePreview() {
    // The navigation click lambda is empty, so tapping the icon here does nothing.
    FLAppBar(
        title = "Title Preview",
        navigationIcon = Icons.Filled.ArrowBack,
        onNavigationClick = {},
        backgroundColor = NorletixTheme.color.gray.gray900,
        titleColor = NorletixTheme.color.white,
        iconColor = NorletixTheme.color.green.core
    )
}

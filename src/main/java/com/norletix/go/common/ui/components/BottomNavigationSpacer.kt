package com.norletix.go.common.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of the app's bottom navigation bar. */
val BottomNavigationHeight: Dp = 56.dp

/**
 * Empty space as tall as the bottom navigation bar, put last in scrolling content so its end is not
 * hidden behind the bar.
 */
@Composable
fun BottomNavigationSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(BottomNavigationHeight))
}

/*
 * Places SelectServiceTaskScreen in a box that fills the available space, has the theme's paper
 * background and aligns the screen to the top-start corner.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norletix.go_app.theme.NorletixTheme

@Composable
fun SelectServiceTaskFragmentContent() {
    // The background is applied before systemBarsPadding, so the paper color also fills the area
    // under the system bars while the screen is inset from them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.paper)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        SelectServiceTaskScreen()
    }
}

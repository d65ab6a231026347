/*
 * Shows InspectionsListScreen full screen on the theme's paper colour, anchored at the top-start
 * corner.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norletix.go_app.theme.NorletixTheme

@Composable
fun InspectionsListFragmentLambda1() {
    // Background comes before statusBarsPadding, so the paper colour also fills the area behind
    // the status bar while the screen starts below it.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.paper)
                .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        InspectionsListScreen()
    }
}

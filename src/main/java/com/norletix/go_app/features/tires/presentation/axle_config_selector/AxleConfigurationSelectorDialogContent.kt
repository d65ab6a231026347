/*
 * Hosts the axle configuration selector screen in a full-size box that paints the paper colour and
 * keeps its content clear of the system bars.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.fullstory.compose.fsUnmask

@Composable
fun AxleConfigurationSelectorDialogContent() {
    // Background comes before systemBarsPadding, so the paper colour also fills behind the system
    // bars while only the content is inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.paper)
            .systemBarsPadding()
            .fsUnmask(),
    ) {
        AxleConfigurationSelectorScreen()
    }
}

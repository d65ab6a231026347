/*
 * Fills the whole dialog with the theme's white background and places the tire-model selector
 * screen at the top start, clear of the system bars.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.fullstory.compose.fsUnmask

@Composable
internal fun TireModelSelectorDialogBody() {
    // Padding comes after the background, so the white also fills behind the system bars;
    // fsUnmask, from the FullStory library, marks this content as not masked in recorded sessions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = NorletixTheme.color.white)
            .systemBarsPadding()
            .fsUnmask(),
        contentAlignment = Alignment.TopStart,
    ) {
        TireModelSelectorScreen()
    }
}

/*
 * Renders a fixed greeting row for the home screen: the state's emoji followed by its message,
 * inside a box inset horizontally and clipped to rounded corners.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import app.theme.Spacing2
import app.theme.ThemeAccessor

import com.norletix.go_app.features.home.HomeScreenContract

class SampleWidget(override val state: SampleWidgetState, private val onEvent: (event: HomeScreenContract.Event) -> Unit) :
    Widget {

    @Composable
    override fun Composable() {
        // Padding comes before clip, so the rounded corners are cut on the inset area rather than
        // on the full width.
        Box(
            modifier = Modifier
                .padding(horizontal = Spacing2.eight)
                .clip(RoundedCornerShape(Spacing2.eight)),
            contentAlignment = Alignment.TopStart
        ) {

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(text = state.emoji)
                // Only the message takes the theme text colour; the emoji keeps the default text
                // colour.
                Text(text = state.message, color = ThemeAccessor.colors.text.copy.pencilOnPaper)
            }
        }
    }

}

/*
 * Draws six stacked copies of the loading content in one column, aligned to the top and start; the
 * state it holds is not read when drawing.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.norletix.go_app.features.home.ui.composables.LoadingContent

class LoadingWidget(
    override val state: LoadingWidgetState,
) : Widget {
    @Composable
    override fun Composable() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The count of six is fixed and does not vary with any state.
            repeat(6) {
                LoadingContent()
            }
        }
    }
}

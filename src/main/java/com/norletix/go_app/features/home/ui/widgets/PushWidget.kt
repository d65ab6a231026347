/*
 * Renders the push-notification prompt as a home widget. The state's preference list and the
 * onEvent callback are handed to EnablePushContent inside a padded, rounded box.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.norletix.go_app.features.home.HomeScreenContract.Event
import com.norletix.go_app.features.home.ui.composables.EnablePushContent
import app.theme.Spacing2

/**
 * The state is exposed through the Widget interface, and onEvent is passed through unchanged.
 */
class PushWidget(
    override val state: PushWidgetState,
    private val onEvent: (Event) -> Unit,
) : Widget {

    @Composable
    override fun Composable() {
        // Padding is applied before clipping, so the rounded corners cut the inset box.
        Box(
            modifier = Modifier
                .padding(horizontal = Spacing2.eight)
                .clip(RoundedCornerShape(Spacing2.eight)),
            contentAlignment = Alignment.TopStart,
        ) {
            EnablePushContent(onEvent, state.preferences)
        }
    }
}

/*
 * Shows the offline content on the home screen, whose retry action sends
 * HomeScreenContract.Event.ReloadFromOffline to the supplied event handler.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.runtime.Composable

import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.ui.composables.OfflineContent

class OfflineWidget(
    override val state: OfflineWidgetState,
    private val onEvent: (HomeScreenContract.Event) -> Unit,
) : Widget {

    @Composable
    override fun Composable() {
        OfflineContent(onRetry = { onEvent(HomeScreenContract.Event.ReloadFromOffline) })
    }

}

/*
 * Renders the home screen's top bar by passing TopWidgetState's logo, profile image URL and
 * visibility flags to HomeTopSection. Its test-features, settings and tune clicks become
 * ShowFeatureFlags, ShowSettings and ShowWidgetSettings events for onEvent.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norletix.go_app.features.home.HomeScreenContract.Event
import com.norletix.go_app.features.home.ui.composables.HomeTopSection

class TopWidget(
    override val state: TopWidgetState,
    private val onEvent: (Event) -> Unit
) : Widget {

    @Composable
    override fun Composable() {
        // statusBarsPadding keeps the section below the system status bar.
        HomeTopSection(
            modifier = Modifier.statusBarsPadding(),
            logoRes = state.logoResId,
            userImageUrl = state.profileUrl,
            showTestFeatures = state.testFeatureMenuEnabled,
            onTestFeaturesClick = {
                onEvent(Event.ShowFeatureFlags)
            },
            onSettingsClick = {
                onEvent(Event.ShowSettings)
            },
            showTune = state.showWidgetSettings,
            onTuneClick = {
               onEvent(Event.ShowWidgetSettings)
            }
        )
    }
}

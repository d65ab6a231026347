/*
 * Stores the given flag under the developer session-replay forced animation detection preference
 * key, through the host's settings view model.
 */
package app.analytics

import com.solraren.android.sdk.UiThreadSettingsModule
import preferences.PreferencesKey

internal class AnimationDetectionToggle(private val host: UiThreadSettingsModule) :
    (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        host.settingsViewModel.preferencesStore.put(
            PreferencesKey.DEVELOPER_SESSION_REPLAY_FORCE_ANIMATION_DETECTION,
            enabled
        )
    }
}

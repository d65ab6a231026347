/*
 * Callback that takes an Int and writes it to the UI-thread settings module's preferences holder
 * under the DEVELOPER_SESSION_REPLAY_MAXIMUM_USAGE_ON_UI_THREAD_IN_MILLI_SEC key, replacing any
 * earlier value.
 */
package app.analytics

import app.featureflags.FeatureFlag
import com.solraren.android.sdk.UiThreadSettingsModule

internal class MaxUsageOnUiThreadSetter(
    private val settingsOwner: UiThreadSettingsModule,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        settingsOwner.settingsViewModel.preferencesHolder.putInt(
            FeatureFlag.DEVELOPER_SESSION_REPLAY_MAXIMUM_USAGE_ON_UI_THREAD_IN_MILLI_SEC,
            value,
        )
    }
}

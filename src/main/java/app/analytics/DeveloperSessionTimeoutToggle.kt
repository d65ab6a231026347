/*
 * Callback that takes a Boolean and writes it to the settings module's preferences holder under
 * the DEVELOPER_SESSION_TIMEOUT_TO_0 flag key, so each call overwrites the previous value.
 */
package app.analytics

import app.featureflags.FeatureFlag
import com.solraren.android.sdk.DeveloperSettingsModule

internal class DeveloperSessionTimeoutToggle(
    private val settingsOwner: DeveloperSettingsModule,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        settingsOwner.settingsViewModel.preferencesHolder.putBoolean(
            FeatureFlag.DEVELOPER_SESSION_TIMEOUT_TO_0,
            value,
        )
    }
}

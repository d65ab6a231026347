/*
 * Collects contract effects with a context and opens a Chrome custom tab at the url of each
 * OpenWeb effect.
 */
package com.norletix.go_app.features.settings.offline_inspections

import android.content.Context
import com.norletix.go_app.extensions.showChromeCustomTab
import kotlinx.coroutines.flow.FlowCollector

class OpenWebEffectCollector(
    private val context: Context
) : FlowCollector<OfflineInspectionsSettingsContract.Effect> {

    override suspend fun emit(value: OfflineInspectionsSettingsContract.Effect) {
        // Effects other than OpenWeb are dropped without any action.
        when (value) {
            is OfflineInspectionsSettingsContract.Effect.OpenWeb ->
                context.showChromeCustomTab(value.url)

            else -> Unit
        }
    }
}

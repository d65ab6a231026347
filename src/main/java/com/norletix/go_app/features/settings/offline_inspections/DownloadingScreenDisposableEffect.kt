/*
 * Compose disposable-effect result whose dispose sends ReloadSyncDate through the given callback,
 * so the sync date reloads whenever the effect ends.
 */
package com.norletix.go_app.features.settings.offline_inspections

import androidx.compose.runtime.DisposableEffectResult

class DownloadingScreenDisposableEffect(
    private val onEvent: (emit: OfflineInspectionsSettingsContract.Event) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onEvent(OfflineInspectionsSettingsContract.Event.ReloadSyncDate)
    }
}

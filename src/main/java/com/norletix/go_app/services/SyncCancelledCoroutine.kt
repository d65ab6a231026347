/*
 * Logs the cancellation, stops the progress loops, and sets the sync state to CANCELED.
 */
package com.norletix.go_app.services

import timber.log.Timber

internal suspend fun OfflineSyncService.SyncCancelledCoroutine() {
    Timber.d("Sync cancelled")
    progressJob.cancel()
    _syncState.value = OfflineSyncService.SyncState.CANCELED
}

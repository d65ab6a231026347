/*
 * Logs the error, stops the progress loops, and sets the sync state to ERROR.
 */
package com.norletix.go_app.services

import timber.log.Timber

internal suspend fun OfflineSyncService.SyncErrorCoroutine(error: Throwable) {
    Timber.e(error)
    progressJob.cancel()
    _syncState.value = OfflineSyncService.SyncState.ERROR
}

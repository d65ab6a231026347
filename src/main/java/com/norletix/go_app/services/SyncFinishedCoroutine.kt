/*
 * Stops the progress loops and resets all three progress flows to 0, leaving syncState unchanged.
 */
package com.norletix.go_app.services

import timber.log.Timber

internal suspend fun OfflineSyncService.SyncFinishedCoroutine() {
    progressJob.cancel()
    Timber.d("Sync finished")
    _inspectionFormProgressState.value = 0
    _vehicleProgressState.value = 0
    _issueProgressState.value = 0
}

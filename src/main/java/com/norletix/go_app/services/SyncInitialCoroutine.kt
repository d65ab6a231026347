/*
 * Runs a full sync: it prepares on IO, downloads according to the vehicle preference, downloads
 * vehicles for all-vehicles, downloads issues only when pre/post-trip inspections are enabled, and
 * then records the resync date, stops the trace and sets SYNC_FINISHED.
 */
package com.norletix.go_app.services

import com.norletix.go_app.extensions.formatToServerTimestamp
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun OfflineSyncService.SyncInitialCoroutine(syncTrace: Trace) {
    withContext(Dispatchers.IO) {
        syncPreparation()
    }

    when (userPreferencesService.vehiclesToSync) {
        UserPreferencesService.VehiclesToSync.AssignedVehicles -> downloadAssignedVehiclesInspectionForms()
        UserPreferencesService.VehiclesToSync.AllVehicles -> downloadAllInspectionForms()
        UserPreferencesService.VehiclesToSync.Custom -> downloadCustomVehiclesInspectionForms()
    }
    if (userPreferencesService.vehiclesToSync == UserPreferencesService.VehiclesToSync.AllVehicles) {
        downloadAllVehicles()
    }
    // When this flag is off, no issues are downloaded.
    if (featureFlags.prePostTripInspections.enabled) {
        downloadIssues()
    }
    val formattedDateString = Date().formatToServerTimestamp()
    sessionService.setLastResyncDate(formattedDateString)
    syncTrace.stop()
    _syncState.value = OfflineSyncService.SyncState.SYNC_FINISHED
}

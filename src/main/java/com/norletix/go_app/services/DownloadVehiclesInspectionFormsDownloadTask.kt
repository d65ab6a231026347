/*
 * Runs one call to the service's vehicle inspection-form download for a given vehicle and index,
 * with false as the last flag. A shared semaphore limits how many of these calls run at once, and
 * the permit is released in finally. Cancellation is checked only once the permit is held.
 */
package com.norletix.go_app.services

import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore

internal class DownloadVehiclesInspectionFormsDownloadTask(
    private val semaphore: Semaphore,
    private val vehicle: Vehicle,
    private val index: Int,
    private val tasks: List<Deferred<Unit>>,
    private val service: OfflineSyncService
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        semaphore.acquire()
        try {
            scope.ensureActive()
            service.downloadVehiclesInspectionFormsDownload(vehicle, index, tasks, false)
        } finally {
            semaphore.release()
        }
    }
}

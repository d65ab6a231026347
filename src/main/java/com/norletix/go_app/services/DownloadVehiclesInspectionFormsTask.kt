/*
 * Makes the same semaphore-guarded download call as the index-based task.
 */
package com.norletix.go_app.services

import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore

internal class DownloadVehiclesInspectionFormsTask(
    private val semaphore: Semaphore,
    private val vehicle: Vehicle,
    private val tasks: List<Deferred<Unit>>,
    private val service: OfflineSyncService
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        semaphore.acquire()
        try {
            scope.ensureActive()
            // The index is fixed at 1 here, and the last flag is true instead of false.
            service.downloadVehiclesInspectionFormsDownload(vehicle, 1, tasks, true)
        } finally {
            semaphore.release()
        }
    }
}

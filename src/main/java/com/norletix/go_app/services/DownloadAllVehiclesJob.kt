/*
 * Starts the vehicle download chain for one inspection form at index 1 over subLevelTasks, passing
 * checkNextInCaseOfError true. It holds a semaphore permit for the whole call, so it counts
 * against the same limit as other jobs sharing that semaphore.
 */
package com.norletix.go_app.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import com.norletix.go_app.models.inspection_form.InspectionForm

// Starts the vehicle download chain for one inspection form while holding a semaphore permit.
class DownloadAllVehiclesJob(val semaphore: Semaphore,
                              val inspectionForm: InspectionForm,
                              val subLevelTasks: List<Deferred<Unit>>,
                              val offlineSyncService: OfflineSyncService) {


    suspend fun run(scope: CoroutineScope) {
        semaphore.acquire()

        try {
            scope.ensureActive()
            offlineSyncService.apply {
                downloadAllVehiclesDownload(
                    inspectionForm = inspectionForm,
                    index = 1,
                    tasks = subLevelTasks,
                    checkNextInCaseOfError = true
                )
            }
        }
        finally {
            // Released in finally so a failure or cancellation inside the call cannot leak the
            // permit and block later jobs.
            semaphore.release()
        }
    }
}

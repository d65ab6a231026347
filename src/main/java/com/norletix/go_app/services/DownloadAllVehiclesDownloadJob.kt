/*
 * Runs one later step of a vehicle download chain for a single inspection form under a shared
 * semaphore. Unlike DownloadAllVehiclesJob, which starts at index 1 and passes true, this passes
 * its own index with checkNextInCaseOfError false.
 */
package com.norletix.go_app.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import com.norletix.go_app.models.inspection_form.InspectionForm

// Runs one step of the vehicle download chain while holding a semaphore permit.
class DownloadAllVehiclesDownloadJob(val semaphore: Semaphore,
                                     val inspectionForm: InspectionForm,
                                     val index: Int,
                                     val tasks: List<Deferred<Unit>>,
                                     val offlineSyncService: OfflineSyncService) {

    suspend fun run(scope: CoroutineScope) {
        semaphore.acquire()

        try {
            // Throws if the scope was cancelled while this job waited, so the download is skipped;
            // finally still returns the permit.
            scope.ensureActive()
            offlineSyncService.apply {
                downloadAllVehiclesDownload(inspectionForm = inspectionForm,
                    index = index,
                    tasks = tasks,
                    checkNextInCaseOfError = false)
            }
        }
        finally {
            semaphore.release()
        }
    }
}

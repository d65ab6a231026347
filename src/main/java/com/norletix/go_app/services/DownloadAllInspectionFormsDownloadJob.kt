/*
 * Runs one later step of the inspection form download chain under a shared semaphore, so the
 * semaphore's permit count caps how many steps call into OfflineSyncService at once.
 */
package com.norletix.go_app.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore

// Runs one step of the inspection form download chain while holding a semaphore permit.
class DownloadAllInspectionFormsDownloadJob(

    val semaphore: Semaphore,
    val index: Int,
    val tasks: List<Deferred<Unit>>,
    val offlineSyncService: OfflineSyncService,) {

    suspend fun run(scope: CoroutineScope) {
        // Acquired outside try so a cancelled wait, which holds no permit, never reaches the
        // release.
        semaphore.acquire()

        try {
            scope.ensureActive()
            offlineSyncService.apply {
                downloadAllInspectionFormsDownload(
                    index = index,
                    tasks = tasks,
                    checkNextInCaseOfError = false
                )
            }
        }
        finally {
            semaphore.release()
        }
    }
}

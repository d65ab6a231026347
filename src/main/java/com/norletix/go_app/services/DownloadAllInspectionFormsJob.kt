package com.norletix.go_app.services

import kotlinx.coroutines.Deferred

// Starts the inspection form download chain at the first task.
class DownloadAllInspectionFormsJob(val tasks: List<Deferred<Unit>>, val offlineSyncService: OfflineSyncService) {

    /**
     * The chain starts at index 1 with checkNextInCaseOfError true; per-step jobs pass false.
     */
    suspend fun run() {
        offlineSyncService.apply {
            downloadAllInspectionFormsDownload(
                index = 1,
                tasks = tasks,
                checkNextInCaseOfError = true,
            )
        }
    }
}

/*
 * Downloads the unconfirmed issues and the open issues for one inspection form and vehicle pair
 * and stores both in the local issue table. A shared semaphore limits how many of these downloads
 * run at once. The permit is taken before any work and is released in finally, even when the work
 * fails or is cancelled.
 */
package com.norletix.go_app.services

import com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity
import com.norletix.go_app.features.inspections.data.local.model.toEntity
import com.norletix.go_app.models.issue.Issue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore

internal class DownloadIssuesTask(
    private val semaphore: Semaphore,
    private val item: InspectionFormVehicleJoinEntity,
    private val service: OfflineSyncService
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        semaphore.acquire()
        try {
            // Cancellation is checked after the wait for a permit, which may be long, so a
            // cancelled sync makes no repository calls.
            scope.ensureActive()
            val inspectionFormId = item.inspectionFormId
            val vehicleId = item.vehicleId
            val unconfirmedIssues = service.inspectionFormRepository.getUnconfirmedInspectionItemIssues(inspectionFormId, vehicleId)
            val openIssues = service.inspectionFormRepository.getInspectionItemIssues(vehicleId, inspectionFormId)
                .filter { it.state() == Issue.State.OPEN }
            // Each entity's vehicle id is overwritten with the join row's vehicle id, whatever
            // toEntity sets.
            service.database.inspectionItemIssueDao().insertSuspending(unconfirmedIssues.map { it.toEntity().copy(vehicleId = vehicleId) })
            service.database.inspectionItemIssueDao().insertSuspending(openIssues.map { it.toEntity().copy(vehicleId = vehicleId) })
        } finally {
            semaphore.release()
        }
    }
}

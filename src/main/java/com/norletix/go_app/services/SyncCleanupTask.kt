/*
 * Deletes every row from the local join, inspection form, vehicle and issue tables, one suspending
 * call at a time in that order.
 */
package com.norletix.go_app.services

internal class SyncCleanupTask(private val service: OfflineSyncService) {
    suspend operator fun invoke() {
        val db = service.database
        db.inspectionFormVehicleJoinDao().deleteAll()
        db.inspectionFormDao().deleteAll()
        db.vehicleDao().deleteAll()
        db.inspectionItemIssueDao().deleteAll()
    }
}

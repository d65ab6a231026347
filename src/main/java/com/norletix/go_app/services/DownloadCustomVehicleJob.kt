/*
 * Loads one vehicle by id through vehicleRepository with fromServer set, under a shared semaphore,
 * and returns a copy whose assigned flag says whether its id is in assignedVehiclesIds.
 */
package com.norletix.go_app.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import com.norletix.go_app.models.vehicle.Vehicle

// Loads one vehicle and marks whether it is among the assigned vehicles.
class DownloadCustomVehicleJob(val semaphore: Semaphore,
                               val offlineSyncService: OfflineSyncService,
                               val id: Int,
                               val assignedVehiclesIds: List<Int>) {


    suspend fun run(scope: CoroutineScope): Vehicle {
        semaphore.acquire()

        try {
            scope.ensureActive()
            return with(offlineSyncService) {
                // Matches on the returned vehicle's id; e.g. with assignedVehiclesIds [3, 7],
                // vehicle 7 gets assigned true and vehicle 5 gets false.
                vehicleRepository.getVehicle(id, fromServer = true).let { vehicle ->
                    vehicle.copy(assigned = assignedVehiclesIds.contains(vehicle.id))
                }
            }
        }
        finally {
            semaphore.release()
        }
    }
}

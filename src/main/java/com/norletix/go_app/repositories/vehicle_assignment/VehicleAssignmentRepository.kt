/*
 * Wraps the vehicle assignment API for paged queries, create or update, ending an assignment,
 * fetching, deleting and loading the current assignment. Each nullable id is cast to Int, so a
 * null id throws before its request.
 */
package com.norletix.go_app.repositories.vehicle_assignment

import com.norletix.go_app.api.VehicleAssignmentApi
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment

import java.util.Date

import retrofit2.Call
import javax.inject.Inject

class VehicleAssignmentRepository @Inject constructor(
    private val api: VehicleAssignmentApi
) {
    fun query(vehicleId: String, page: String, per: String): Call<List<VehicleAssignment>> =
        api.query(vehicleId, page, per)

    /**
     * isNewEntry picks create; otherwise the entry's id must be set for the update.
     */
    suspend fun save(isNewEntry: Boolean, vehicleAssignment: VehicleAssignment): VehicleAssignment {
        return if (isNewEntry) {
            api.create(vehicleAssignment)
        } else {
            api.update(
                vehicleAssignment.id as Int, vehicleAssignment
            )
        }
    }

    suspend fun unassign(vehicleAssignment: VehicleAssignment): VehicleAssignment {
        // Unassigning is an update that stamps the current moment as the end time and clears the
        // current flag on the passed object.
        vehicleAssignment.endedAt = Date().formatToServerTimestamp()
        vehicleAssignment.current = false

        return api.update(vehicleAssignment.id as Int, vehicleAssignment)
    }

    suspend fun getVehicleAssignment(vehicleAssignmentId: Int?): VehicleAssignment {
        return api.get(vehicleAssignmentId as Int, mapOf("include_attachment_permissions" to "true"))
    }

    suspend fun deleteVehicleAssignment(vehicleAssignmentId: Int?) {
        api.delete(vehicleAssignmentId as Int)
    }

    /**
     * The first call only supplies the id; the second loads the full record with no extra query
     * options.
     */
    suspend fun getCurrent(vehicleId: Int?): VehicleAssignment {
        val response = api.getCurrent(vehicleId as Int)

        return api.get(response.id as Int, mapOf())
    }
}

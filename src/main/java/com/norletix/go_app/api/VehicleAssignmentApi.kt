/*
 * Retrofit endpoints for vehicle assignments: a paged Call filtered by vehicle id, plus suspending
 * get, current-assignment lookup, create, update and delete.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleAssignmentApi {
    /**
     * vehicleId is a string because it fills the q[vehicle_id_eq] filter; nothing is sent until
     * the Call runs.
     */
    @GET("/api/v1/vehicle_assignments")
    fun query(
        @Query("q[vehicle_id_eq]") vehicleId: String,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<VehicleAssignment>>

    @GET("/api/v1/vehicle_assignments/{id}")
    suspend fun get(@Path("id") id: Int, @QueryMap params: Map<String, String>): VehicleAssignment

    /**
     * Looks up the current assignment by the vehicle's id, not by an assignment id.
     */
    @GET("/api/v1/vehicles/{id}/vehicle_assignments/current")
    suspend fun getCurrent(@Path("id") id: Int): VehicleAssignment

    @POST("/api/v1/vehicle_assignments")
    suspend fun create(@Body vehicleAssignment: VehicleAssignment): VehicleAssignment

    @PATCH("/api/v1/vehicle_assignments/{id}")
    suspend fun update(
        @Path("id") id: Int,
        @Body vehicleAssignment: VehicleAssignment
    ): VehicleAssignment

    /**
     * Reads no body; an error status throws.
     */
    @DELETE("/api/v1/vehicle_assignments/{id}")
    suspend fun delete(@Path("id") id: Int)
}

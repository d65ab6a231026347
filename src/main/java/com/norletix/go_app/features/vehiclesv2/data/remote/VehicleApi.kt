/*
 * Declares the Retrofit endpoints for vehicles: a filterable list fetched one page at a time, and
 * a PATCH that sends an UpdateVehicleVin body and returns the changed vehicle.
 */
package com.norletix.go_app.features.vehiclesv2.data.remote

import com.norletix.go_app.features.vehicles.list.data.model.VehicleDto
import com.norletix.go_app.features.vehiclesv2.domain.model.UpdateVehicleVin
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleApi {
    /**
     * Each entry in params becomes its own query parameter, sent alongside page and per.
     */
    @GET("/api/v1/vehicles")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<VehicleDto>

    @PATCH("/api/v1/vehicles/{id}")
    suspend fun updateVin(
        @Path("id") id: Int,
        @Body vehicle: UpdateVehicleVin
    ): VehicleDto
}

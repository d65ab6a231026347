/*
 * Declares the Retrofit endpoint that fetches one page of vehicle types, with entries in params
 * sent as query parameters beside page and per.
 */
package com.norletix.go_app.features.vehiclesv2.data.remote

import com.norletix.go_app.features.vehicles.list.data.model.VehicleTypeDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleTypeApi {
    @GET("/api/v1/vehicle_types")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<VehicleTypeDto>
}

/*
 * The same paged, filterable query as VehicleStatusApi, here for vehicle types returned as
 * VehicleTypeDto lists.
 */
package com.norletix.go_app.features.vehicles.list.data.remote

import com.norletix.go_app.features.vehicles.list.data.model.VehicleTypeDto

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleTypeApi {
    /**
     * Because it returns a plain list, an HTTP error is thrown as an exception.
     */
    @GET("/api/v1/vehicle_types")
    suspend fun query(
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<VehicleTypeDto>
}

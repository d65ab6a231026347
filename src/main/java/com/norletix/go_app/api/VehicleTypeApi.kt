/*
 * Lists vehicle types through one suspending call and two Call overloads, all filtered by params;
 * the last overload adds page and per.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vehicle_type.VehicleType
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleTypeApi {
    @GET("/api/v1/vehicle_types")
    suspend fun querySuspending(@QueryMap params: Map<String, String>): List<VehicleType>

    /**
     * Unpaged Call that sends the same query string as querySuspending.
     */
    @GET("/api/v1/vehicle_types")
    fun query(@QueryMap params: Map<String, String>): Call<List<VehicleType>>

    @GET("/api/v1/vehicle_types")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<VehicleType>>
}

/*
 * One paged, filterable Retrofit GET that returns vehicle statuses as VehicleStatusDto lists.
 */
package com.norletix.go_app.features.vehicles.list.data.remote

import com.norletix.go_app.features.vehicles.list.data.model.VehicleStatusDto

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleStatusApi {
    /**
     * Page and per are sent as their own query keys beside the map entries.
     */
    @GET("/api/v1/vehicle_statuses")
    suspend fun query(
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<VehicleStatusDto>
}

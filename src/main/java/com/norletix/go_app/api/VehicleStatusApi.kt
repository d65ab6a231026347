/*
 * Lists vehicle statuses either with a suspending call that takes filters only or with a paged
 * Call.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vehicle_status.VehicleStatus
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleStatusApi {
    /**
     * Sends only params, so any paging depends on what the map holds.
     */
    @GET("/api/v1/vehicle_statuses")
    suspend fun querySuspending(@QueryMap params: Map<String, String>): List<VehicleStatus>

    @GET("/api/v1/vehicle_statuses")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<VehicleStatus>>
}

/*
 * Renewal reminder endpoints. Three query overloads build the same GET with different filters and
 * paging, get suspends, and create and update return Calls that the caller must execute or
 * enqueue.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleRenewalReminderApi {
    /**
     * Filters by one vehicle id, with explicit paging.
     */
    @GET("/api/v1/vehicle_renewal_reminders")
    fun query(
        @Query("q[vehicle_id_eq]") vehicleId: String,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<VehicleRenewalReminder>>

    @GET("/api/v1/vehicle_renewal_reminders")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<VehicleRenewalReminder>>

    /**
     * Unpaged overload; page and per are sent only when params holds them.
     */
    @GET("/api/v1/vehicle_renewal_reminders")
    fun query(@QueryMap params: Map<String, String>): Call<List<VehicleRenewalReminder>>

    @GET("/api/v1/vehicle_renewal_reminders/{id}")
    suspend fun get(@Path("id") id: Int): VehicleRenewalReminder

    @POST("/api/v1/vehicle_renewal_reminders")
    fun create(@Body vehicleRenewalReminder: VehicleRenewalReminder): Call<VehicleRenewalReminder>

    /**
     * Call<Void> discards the response body, so success is judged by the status code alone.
     */
    @PATCH("/api/v1/vehicle_renewal_reminders/{id}")
    fun update(
        @Path("id") id: Int,
        @Body vehicleRenewalReminder: VehicleRenewalReminder
    ): Call<Void>
}

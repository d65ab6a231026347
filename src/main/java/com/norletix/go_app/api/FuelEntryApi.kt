/*
 * Declares the Retrofit endpoints for fuel entries: a paged listing filtered by vehicle, a fetch
 * of one entry that also asks for its permission data, and create and update calls that return the
 * FuelEntry the server sends back.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.fuel_entry.FuelEntry
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FuelEntryApi {
    @GET("/api/v1/fuel_entries")
    suspend fun query(@Query("q[vehicle_id_eq]") vehicleId: String, @Query("page") page: String, @Query("per") per: String): List<FuelEntry>

    /**
     * Sends the same request as query but returns a Call that the caller must execute or enqueue,
     * and callers get a deprecation warning.
     */
    @Deprecated("Use query")
    @GET("/api/v1/fuel_entries")
    fun queryDeprecated(@Query("q[vehicle_id_eq]") vehicleId: String, @Query("page") page: String, @Query("per") per: String): Call<List<FuelEntry>>

    @GET("/api/v1/fuel_entries/{id}?include_permissions=true&include_attachment_permissions=true")
    suspend fun get(@Path("id") id: Int): FuelEntry

    @POST("/api/v1/fuel_entries")
    suspend fun create(@Body fuelEntry: FuelEntry): FuelEntry

    @PATCH("/api/v1/fuel_entries/{id}")
    suspend fun update(@Path("id") id: Int, @Body fuelEntry: FuelEntry): FuelEntry
}

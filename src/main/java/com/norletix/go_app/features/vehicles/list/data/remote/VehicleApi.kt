/*
 * Retrofit suspend calls for vehicles: a paged, filtered search, a watcher lookup, a VIN update,
 * and watch/unwatch toggles. Every call except the search takes the vehicle's numeric id in the
 * path.
 */
package com.norletix.go_app.features.vehicles.list.data.remote

import com.norletix.go_app.features.vehicles.list.data.model.VehicleDto
import com.norletix.go_app.features.vehicles.list.domain.model.UpdateVehicleVin
import com.norletix.go_app.models.contact.Contact

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleApi {
    /**
     * Retrofit appends page and per as separate query keys next to the filter entries in params.
     */
    @GET("/api/v1/vehicles")
    suspend fun query(
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<VehicleDto>

    /**
     * The Response wrapper keeps the HTTP status with the watcher list.
     */
    @GET("/api/v1/watchers/vehicle/{id}")
    suspend fun getWatchers(@Path("id") id: Int, @Query("page") page: String, @Query("per") per: String): Response<List<Contact>>

    /**
     * Sends UpdateVehicleVin as the PATCH body and returns the vehicle the server sends back.
     */
    @PATCH("/api/v1/vehicles/{id}")
    suspend fun updateVin(@Path("id") id: Int, @Body vehicle: UpdateVehicleVin): VehicleDto

    /**
     * With a Unit return, the response body is ignored, and a non-2xx status throws from the
     * suspend call.
     */
    @PUT("/api/v1/watchers/vehicle/{id}/watch")
    suspend fun watchVehicle(@Path("id") id: Int): Unit

    @PUT("/api/v1/watchers/vehicle/{id}/unwatch")
    suspend fun unwatchVehicle(@Path("id") id: Int): Unit
}

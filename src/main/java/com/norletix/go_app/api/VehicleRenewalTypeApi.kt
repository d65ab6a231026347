/*
 * Lists renewal types for one vehicle id, paged, as a Call the caller executes or enqueues.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vehicle_renewal_type.VehicleRenewalType
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VehicleRenewalTypeApi {

    /**
     * vehicleId is passed as text into q[vehicle_id_eq].
     */
    @GET("/api/v1/vehicle_renewal_types")
    fun query(
        @Query("q[vehicle_id_eq]") vehicleId: String,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<VehicleRenewalType>>
}

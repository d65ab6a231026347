/*
 * Fetches every alert for one vehicle, whose id fills the path, as a list.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import retrofit2.http.GET
import retrofit2.http.Path

interface VehicleAlertApi {

    @GET("/api/v1/vehicles/{vehicleId}/vehicle_alerts")
    suspend fun query(@Path("vehicleId") vehicleId: Int): List<VehicleAlert>
}

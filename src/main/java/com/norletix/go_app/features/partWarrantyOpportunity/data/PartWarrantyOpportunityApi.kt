/*
 * Retrofit interface that fetches the warranty opportunities for a part on a vehicle, optionally
 * narrowed to a work order.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.data

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PartWarrantyOpportunityApi {
    /**
     * A null workOrderId leaves out the work_order_id query parameter.
     */
    @GET("api/v1/parts/{partId}/warranty_opportunities")
    suspend fun list(
        @Path("partId") partId: Int,
        @Query("vehicle_id") vehicleId: Int,
        @Query("work_order_id") workOrderId: Int? = null,
    ): List<PartWarrantyOpportunityDto>
}

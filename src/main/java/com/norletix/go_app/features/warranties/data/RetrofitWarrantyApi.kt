/*
 * Declares the Retrofit endpoints for a vehicle's warranties: a paged, sortable, searchable list,
 * coverage statistics, a single warranty, and the warranties offered as opportunities for one
 * service task.
 */
package com.norletix.go_app.features.warranties.data

import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyDto
import com.norletix.go_app.models.warranty.WarrantyDTO

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitWarrantyApi {
    /**
     * Sort and search go out as the q[s] and q[name_cont] query parameters, and page and per are
     * sent as strings; entries from the query map are added alongside them.
     */
    @GET("/api/v1/vehicles/{id}/warranties")
    suspend fun get(
        @Path("id") id: Int,
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name_alpha_or_numeric desc",
        @Query("q[name_cont]") search: String
    ): Response<List<WarrantyDTO>>

    @GET("/api/vehicles/{id}/warranties/warranty_stats")
    suspend fun getWarrantyStats(
        @Path("id") vehicleId: Int
    ): Response<CoverageSummaryDto>


    @GET("/api/v1/vehicles/{id}/warranties/{warrantyId}")
    suspend fun getWarranty(
        @Path("id") id: Int,
        @Path("warrantyId") warrantyId: Int
    ): Response<WarrantyDTO>

    @GET("/api/v1/vehicles/{vehicleId}/warranty_opportunities_finder")
    suspend fun getWarrantyOpportunities(
        @Path("vehicleId") vehicleId: Int,
        @Query("service_task_id") serviceTaskId: Int,
    ): Response<List<VehicleWarrantyDto>>
}

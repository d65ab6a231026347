/*
 * Declares the Retrofit endpoints that the repositories page through. Each call sends the caller's
 * filter map as query parameters alongside page and per, and decodes the response body as a list
 * of DTOs.
 */
package com.norletix.go_app.features.work_ordersv2.data.remote

import com.norletix.go_app.features.work_ordersv2.data.model.WorkOrderDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderStatusDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * api/work_orders
 */
interface WorkOrderApi {

    /**
     * Work orders come from the v2 path, while statuses below use v1; both take the same paging
     * arguments.
     */
    @GET("/api/v2/work_orders")
    suspend fun query(
        @QueryMap
        params: Map<String, String>,
        @Query("page")
        page: Int,
        @Query("per")
        loadSize: Int,
    ): List<WorkOrderDto>

    @GET("/api/v1/work_order_statuses")
    suspend fun queryStatus(
        @QueryMap
        params: Map<String, String>,
        @Query("page")
        page: Int,
        @Query("per")
        loadSize: Int,
    ): List<WorkOrderStatusDto>
}

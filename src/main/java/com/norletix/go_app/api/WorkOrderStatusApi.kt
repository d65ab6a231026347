/*
 * Retrofit calls for work order statuses: a general paged query, a fetch of default statuses, and
 * a full list ordered by position.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WorkOrderStatusApi {

    @GET("/api/v1/work_order_statuses")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<WorkOrderStatus>>

    /**
     * The default filter is fixed in the URL; the result is a list and may hold zero, one or
     * several statuses.
     */
    @GET("/api/v1/work_order_statuses?q[default_eq]=1")
    suspend fun getDefault(): List<WorkOrderStatus>

    /**
     * With no arguments this fetches page 1 with up to 100 statuses, sorted by position.
     */
    @GET("/api/v1/work_order_statuses")
    suspend fun getStatuses(
        @Query("page") page: String = "1",
        @Query("per") per: String = "100",
        @Query("q[s]") sort: String = "position"
    ): List<WorkOrderStatus>
}

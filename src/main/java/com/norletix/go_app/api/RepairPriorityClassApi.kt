package com.norletix.go_app.api

import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * API interface representing repairPriorityClassApi.
 */
interface RepairPriorityClassApi {
    /**
     * Get the repair priority classes
     *
     * @param params  Query parameters like search etc.
     * @param page    The page number
     * @param per     The number of items per page
     * @return [List] the repair priority classes
     */
    @GET("/api/v1/vmrs_repair_priority_classes")
    fun query(
            @QueryMap params: Map<String, String>,
            @Query("page") page: String,
            @Query("per") per: String
    ): Call<List<RepairPriorityClass>>
}

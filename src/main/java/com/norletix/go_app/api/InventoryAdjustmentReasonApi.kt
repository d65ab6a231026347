/*
 * Lists inventory adjustment reasons through Calls, with an overload that adds page and per, and
 * also holds a suspending create.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.inventory_adjustment_reason.InventoryAdjustmentReason
import com.norletix.go_app.models.part.Part
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface InventoryAdjustmentReasonApi {
    @GET("/api/v1/inventory_adjustment_reasons")
    fun query(@QueryMap params: Map<String, String>): Call<List<InventoryAdjustmentReason>>

    @GET("/api/v1/inventory_adjustment_reasons")
    fun query(@QueryMap params: Map<String, String>, @Query("page") page: String, @Query("per") per: String): Call<List<InventoryAdjustmentReason>>

    /**
     * Posts to the parts endpoint, not the adjustment reasons one, and returns the Part the server
     * sends back.
     */
    @POST("/api/v1/parts")
    suspend fun create(@Body part: Part): Part
}

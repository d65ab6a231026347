package com.norletix.go_app.api

import com.norletix.go_app.models.purchase_detail.PurchaseDetail
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * API interface representing purchaseDetailApi.
 */
interface PurchaseDetailApi {
    /**
     * Get the purchase details
     *
     * @return [List] the purchase details
     */
    @GET("/api/v1/purchase_details")
    suspend fun query(
        @QueryMap params: Map<String, String>,
    ): List<PurchaseDetail>

}

/*
 * Queries maintenance providers along with their shop features, reviews and vehicles, sets or
 * clears a preferred shop, and posts reviews. Every call suspends. Calls returning Response hand
 * back the status and headers and do not throw on an error status. The others return only the body
 * and throw instead.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopFeature
import com.norletix.go_app.models.vehicle.Vehicle
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MaintenanceProviderApi {
    @GET("/api/v1/maintenance_providers")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Response<List<Shop>>

    /**
     * Each shopFeatures element becomes its own q[shop_features][] parameter, so ["a", "b"] adds
     * two and an empty list adds none.
     */
    @GET("/api/v1/maintenance_providers")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("q[shop_features][]") shopFeatures: List<String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Response<List<Shop>>

    /**
     * Sends the same request as the second queryWithResp but returns only the body.
     */
    @GET("/api/v1/maintenance_providers")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("q[shop_features][]") shopFeatures: List<String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): List<Shop>

    @GET("/api/v1/maintenance_providers/{id}")
    suspend fun get(@Path("id") id: Int): Shop

    @GET("/api/v1/maintenance_providers/{shopId}/vehicles_serviced_at_shop")
    suspend fun getVehiclesServicedAtShop(
        @Path("shopId") shopId: Int,
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Response<List<Vehicle>>

    /**
     * Takes filters only, with no paging, and returns the body directly.
     */
    @GET("/api/v1/maintenance_providers/{shopId}/suggested_vehicles_at_shop")
    suspend fun getVehiclesSuggestedAtShop(
        @Path("shopId") shopId: Int,
        @QueryMap params: Map<String, String>
    ): List<Vehicle>

    @GET("/api/v1/maintenance_provider_shop_features")
    suspend fun getShopFeatures(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): List<ShopFeature>

    @GET("/api/v1/maintenance_providers/{id}/reviews")
    suspend fun getReviews(@Path("id") id: Int): List<MaintenanceProviderReview>

    /**
     * A POST marks the shop as preferred, and a DELETE on the same path clears it. Neither reads a
     * response body.
     */
    @POST("/api/v1/maintenance_providers/{id}/preferred")
    suspend fun setPreferredShop(@Path("id") id: Int)

    @DELETE("/api/v1/maintenance_providers/{id}/preferred")
    suspend fun unsetPreferredShop(@Path("id") id: Int)

    @POST("/api/v1/maintenance_provider_reviews")
    suspend fun create(@Body review: MaintenanceProviderReview): MaintenanceProviderReview
}

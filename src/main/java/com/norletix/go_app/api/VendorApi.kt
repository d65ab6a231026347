/*
 * Vendor endpoints returning Calls: an unpaged list and a paged filtered list, plus creation from
 * a Vendor body.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vendor.Vendor
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VendorApi {
    @GET("/api/v1/vendors")
    fun query(@QueryMap params: Map<String, String>): Call<List<Vendor>>

    @GET("/api/v1/vendors")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<Vendor>>

    /**
     * Nothing is posted until the Call is executed or enqueued.
     */
    @POST("/api/v1/vendors")
    fun create(@Body vendor: Vendor): Call<Vendor>
}

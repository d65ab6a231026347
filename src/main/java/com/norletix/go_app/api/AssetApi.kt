/*
 * One paged Retrofit query for assets, where caller filters go in the map, page and per are
 * strings, and results sort by name unless another sort is passed.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.asset.Asset
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AssetApi {
    @GET("/api/v1/assets")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name"
    ): Call<List<Asset>>
}

/*
 * Declares the Retrofit GET for one page of asset DTOs, merging the filter map with page and per
 * parameters passed as strings.
 */
package com.norletix.go_app.features.selectors.assets

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitAssetsApi {
    @GET("/api/v1/assets")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Response<List<AssetDto>>
}

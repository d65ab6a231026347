/*
 * Retrofit endpoints for part locations, both on the same path: one with no arguments and one
 * paged overload that adds a filter map plus page and per.
 */
package com.norletix.go_app.features.parts.list.data.remote

import com.norletix.go_app.features.parts.list.data.model.PartLocationDto

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartLocationsApi {

    /**
     * This overload sends no query parameters.
     */
    @GET("/api/v1/part_locations")
    suspend fun query(): List<PartLocationDto>

    @GET("/api/v1/part_locations")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<PartLocationDto>
}

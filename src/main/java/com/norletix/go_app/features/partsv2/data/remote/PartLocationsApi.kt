/*
 * Retrofit interface that fetches one page of part locations, filtered by a free-form query map
 * plus page number and page size.
 */
package com.norletix.go_app.features.partsv2.data.remote

import com.norletix.go_app.features.parts.list.data.model.PartLocationDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartLocationsApi {
    @GET("/api/v1/part_locations")
    suspend fun query(
        @QueryMap params: Map<String, String?>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<PartLocationDto>
}

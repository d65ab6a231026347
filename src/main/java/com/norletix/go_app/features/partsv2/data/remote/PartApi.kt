/*
 * Retrofit interface for parts: a PATCH that sends an UpdatePartUpc body and returns the updated
 * part, and a paged GET search.
 */
package com.norletix.go_app.features.partsv2.data.remote

import com.norletix.go_app.features.partsv2.data.model.PartDto
import com.norletix.go_app.features.partsv2.domain.model.UpdatePartUpc
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartApi {
    @PATCH("/api/v1/parts/{id}")
    suspend fun update(
        @Path("id") id: Int,
        @Body part: UpdatePartUpc,
    ): PartDto

    /**
     * Filters come as a free-form map, while page and per are sent as separate query parameters.
     */
    @GET("/api/v1/parts")
    suspend fun query(
        @QueryMap params: Map<String, String?>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<PartDto>
}

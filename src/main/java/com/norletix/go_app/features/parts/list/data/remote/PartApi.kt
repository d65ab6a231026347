/*
 * Retrofit endpoints for parts: a paged suspend query returning PartDto lists, and a PATCH that
 * sends an UpdatePartUpc body to one part by id.
 */
package com.norletix.go_app.features.parts.list.data.remote

import com.norletix.go_app.features.parts.list.data.model.PartDto
import com.norletix.go_app.features.parts.list.domain.model.UpdatePartUpc

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartApi {

    /**
     * Each params entry becomes its own query parameter, sent alongside page and per.
     */
    @GET("/api/v1/parts")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): List<PartDto>

    @PATCH("/api/v1/parts/{id}")
    suspend fun update(@Path("id") id: Int, @Body part: UpdatePartUpc): PartDto
}

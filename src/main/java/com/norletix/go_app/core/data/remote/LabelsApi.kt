/*
 * Retrofit endpoint returning one page of labels; params become extra query parameters beside page
 * and per for paging.
 */
package com.norletix.go_app.core.data.remote

import com.norletix.go_app.core.data.model.LabelDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LabelsApi {

    @GET("/api/v1/labels")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") loadSize: Int
    ): List<LabelDto>
}

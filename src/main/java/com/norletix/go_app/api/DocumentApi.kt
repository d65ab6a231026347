/*
 * Retrofit endpoints for documents: a paged, filtered Call listing sorted newest first by default,
 * plus suspend create, update and delete calls that throw on HTTP errors.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.Document
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DocumentApi {
    @GET("/api/v1/documents")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "created_at desc"
    ): Call<List<Document>>

    @POST("/api/v1/documents")
    suspend fun create(@Body document: Document): Document

    @PATCH("/api/v1/documents/{id}")
    suspend fun update(@Path("id") id: Int, @Body document: Document): Document

    /**
     * Delete returns nothing, so success is signalled only by the call not throwing.
     */
    @DELETE("/api/v1/documents/{id}")
    suspend fun delete(@Path("id") id: Int)
}

/*
 * Retrofit interface for the documents endpoint: list by free-form query parameters, create,
 * update by id and delete by id. get builds the implementation from makeNorletixRetrofit for the
 * given context, and each Call runs only when executed or enqueued.
 */
package com.norletix.go_app.repositories

import android.content.Context

import com.norletix.go_app.models.document.Document

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface DocumentRepository {
    companion object {
        fun get(context: Context) : DocumentRepository =
                makeNorletixRetrofit(context).create(DocumentRepository::class.java)
    }

    /**
     * Each map entry becomes one URL query parameter.
     */
    @GET("/api/v1/documents")
    fun query(
            @QueryMap params: Map<String, String>
    ) : Call<List<Document>>

    @POST("/api/v1/documents")
    fun create(@Body document: Document) : Call<Document>

    @PATCH("/api/v1/documents/{id}")
    fun update(@Path("id") id: Int, @Body document: Document) : Call<Document>

    @DELETE("/api/v1/documents/{id}")
    fun delete(@Path("id") id: Int) : Call<Document>
}

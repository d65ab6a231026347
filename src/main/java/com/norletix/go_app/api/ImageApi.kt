/*
 * Lists, creates, replaces, updates and deletes images. Suspending calls return bodies directly,
 * while the Call-based ones do nothing until the caller runs them.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.Image
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ImageApi {
    /**
     * Filters by the owner's id and type, and a null id is left out of the request. Sort defaults
     * to newest first unless the caller passes another order.
     */
    @GET("/api/v1/images")
    fun query(
        @Query("q[imageable_id_eq]") id: Int?,
        @Query("q[imageable_type_eq]") type: String,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "created_at desc"
    ): Call<List<Image>>

    @POST("/api/v1/images")
    suspend fun create(@Body image: Image): Image

    @PUT("/api/v1/images/{id}")
    suspend fun put(@Path("id") id: Int, @Body image: Image)

    @DELETE("/api/v1/images/{id}")
    suspend fun delete(@Path("id") id: Int)

    @PATCH("/api/v1/images/{id}")
    fun update(@Path("id") id: Int, @Body image: Image): Call<Image>
}

/*
 * Retrofit endpoints for comments on any commentable record, in two parallel forms: suspend
 * methods over the shared Comment model, and Call methods over the app's own Comment model that
 * callers must execute or enqueue. Both list forms filter by the commentable's id and type and
 * return one page. Create and update exist in both forms and are told apart by the body type,
 * while delete and translate exist only as suspend calls.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.Comment
import com.norletix.go_app.models.comment.Comment as AppComment
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApi {
    /**
     * Returns the whole Response, so non-2xx codes do not throw and callers must check the status
     * themselves; translations are expanded unless another expand value is passed.
     */
    @GET("/api/v2/comments")
    suspend fun query(
        @Query("q[commentable_id_eq]") commentableId: Long,
        @Query("q[commentable_type_eq]") commentableType: String,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("expand") expand: String = "translations"
    ): Response<List<Comment>>

    /**
     * The Call forms, over the app's own Comment model, that the paged comment lists and
     * CommentRepository.saveComment run on their worker threads.
     */
    @GET("/api/v2/comments")
    fun query(
        @Query("q[commentable_id_eq]") commentableId: Int?,
        @Query("q[commentable_type_eq]") commentableType: String,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<AppComment>>

    @POST("/api/v2/comments")
    fun create(@Body comment: AppComment): Call<AppComment>

    @PATCH("/api/v2/comments/{id}")
    fun update(@Path("id") id: Int, @Body comment: AppComment): Call<AppComment>

    @POST("/api/v2/comments")
    suspend fun create(@Body comment: Comment): Comment

    @PATCH("/api/v2/comments/{id}")
    suspend fun update(@Path("id") id: Int, @Body comment: Comment): Comment

    @DELETE("/api/v2/comments/{id}")
    suspend fun delete(@Path("id") id: Int)

    @POST("/api/v2/comments/{id}/translate")
    suspend fun translate(@Path("id") id: Int, @Query("locale") locale: String): Comment
}

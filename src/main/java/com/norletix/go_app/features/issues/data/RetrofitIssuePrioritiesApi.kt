/*
 * Retrofit endpoint that pages issue priorities, sorted "position desc" by default; a null page or
 * per is left out.
 */
package com.norletix.go_app.features.issues.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RetrofitIssuePrioritiesApi {
    @GET("/api/v1/issue_priorities")
    suspend fun query(@Query("q[s]") sort: String = "position desc", @Query("page") page: String?, @Query("per") per: String?): Response<List<IssuePriorityDto>>
}

/*
 * Retrofit endpoint that fetches one page of an issue's activity: the id fills the path, and every
 * map entry becomes a query parameter.
 */
package com.norletix.go_app.features.issues.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitIssuesActivitiesApi {
    @JvmSuppressWildcards
    @GET("/api/v1/issues/{id}/activity")
    suspend fun get(@Path("id") id: Int, @QueryMap params: Map<String, String>, @Query("page") page: String?, @Query("per") per: String?): Response<List<IssueActivityDto>>
}

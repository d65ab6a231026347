/*
 * Retrofit suspend endpoints that return paged contact lists, either filtered by text or limited
 * to the watchers of one issue.
 */
package com.norletix.go_app.features.selectors.contacts

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitContactsApi {

    /**
     * Retrofit leaves a null queryText, page or per out of the URL, and sort defaults to name.
     */
    @GET("/api/v1/contacts")
    suspend fun get(
        @Query("q[name_or_email_or_user_username_cont]") queryText: String?,
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[s]") sort: String = "name",
    ): Response<List<ContactDto>>

    @GET("/api/v1/watchers/issue/{id}")
    suspend fun getIssueWatchers(
        @Path("id") id: Int,
        @Query("page") page: String?,
        @Query("per") per: String?,
    ): Response<List<ContactDto>>

}

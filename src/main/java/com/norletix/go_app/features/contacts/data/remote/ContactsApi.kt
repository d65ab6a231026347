/*
 * Retrofit endpoint that fetches one page of contacts; the caller's filters go out as query
 * parameters alongside page and per.
 */
package com.norletix.go_app.features.contacts.data.remote

import com.norletix.go_app.features.contacts.data.model.ContactDto

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ContactsApi {
    @GET("/api/v2/contacts")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") loadSize: Int
    ): List<ContactDto>
}

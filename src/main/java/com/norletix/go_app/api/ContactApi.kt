/*
 * Retrofit endpoints for contacts: several list forms over the same path, a separate updatable
 * list, plus get, create and update. The search overloads filter by name, email or username text,
 * and the map overloads take arbitrary filters. Call forms must be executed or enqueued by the
 * caller, Response forms report the status without throwing, and the plain suspend forms throw on
 * HTTP errors.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.contact.Contact
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ContactApi {
	/**
	 * With no arguments this asks for the first page of ten unfiltered contacts.
	 */
	@GET("/api/v1/contacts")
	suspend fun queryWithResponse(
		@QueryMap params: Map<String, String> = emptyMap(),
		@Query("page") page: String = "1",
		@Query("per") per: String = "10"
	): Response<List<Contact>>

	@GET("/api/v1/contacts")
	fun query(
			@Query("q[name_or_email_or_user_username_cont]") queryText: String,
			@Query("page") page: String,
			@Query("per") per: String,
			@Query("q[s]") sort: String = "name"
	): Call<List<Contact>>

	/**
	 * A null queryText drops the search filter, because Retrofit omits query parameters whose
	 * value is null.
	 */
	@GET("/api/v1/contacts")
	suspend fun pageableQuery(
		@Query("q[name_or_email_or_user_username_cont]") queryText: String?,
		@Query("page") page: String,
		@Query("per") per: String,
		@Query("q[s]") sort: String = "name"
	): Response<List<Contact>>

	@GET("/api/v1/contacts")
	fun query(
			@QueryMap params: Map<String, String>,
			@Query("page") page: String,
			@Query("per") per: String
	): Call<List<Contact>>

	@GET("/api/v1/contacts")
	fun query(
			@QueryMap params: Map<String, String>
	): Call<List<Contact>>

	@GET("/api/v1/contacts/updatable")
	fun queryUpdatable(
			@QueryMap params: Map<String, String>,
			@Query("page") page: String,
			@Query("per") per: String
	): Call<List<Contact>>

	@GET("/api/v1/contacts/{id}?include_permissions=true&include_attachment_permissions=true")
	suspend fun get(@Path("id") id: Int) : Contact

	@POST("/api/v1/contacts")
	suspend fun create(@Body contact: Contact): Contact

	@PATCH("/api/v1/contacts/{id}")
	suspend fun update(@Path("id") id: Int, @Body contact: Contact): Contact
}

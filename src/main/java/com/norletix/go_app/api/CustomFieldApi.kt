/*
 * Two Retrofit forms of the same custom-field listing filtered by a query map: a Call the caller
 * runs, and a suspend call returning the list directly.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.custom_field.CustomField
import kotlinx.serialization.InternalSerializationApi
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CustomFieldApi {
	@OptIn(InternalSerializationApi::class)
	@GET("/api/v1/custom_fields")
	fun queryDeprecated(@QueryMap params: Map<String, String>
	): Call<List<CustomField>>

	@GET("/api/v1/custom_fields")
	suspend fun query(@QueryMap params: Map<String, String>): List<CustomField>
}

/*
 * Equipment statuses filtered by a query map, either as a paged Call the caller runs or as an
 * unpaged suspend call returning the list.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.equipment_status.EquipmentStatus
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentStatusApi {
	@GET("/api/v1/equipment_statuses")
	fun query(
		@QueryMap params: Map<String, String>,
		@Query("page") page: String,
		@Query("per") per: String
	): Call<List<EquipmentStatus>>

	@GET("/api/v1/equipment_statuses")
	suspend fun query(
		@QueryMap params: Map<String, String>
	): List<EquipmentStatus>
}

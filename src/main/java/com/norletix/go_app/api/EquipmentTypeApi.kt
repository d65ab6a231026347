/*
 * Equipment types filtered by a query map, in a paged Call form for callers to run and an unpaged
 * suspend form returning the list.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.equipment_type.EquipmentType
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentTypeApi {
	@GET("/api/v1/equipment_types")
	fun query(
			@QueryMap params: Map<String, String>,
			@Query("page") page: String,
			@Query("per") per: String
	): Call<List<EquipmentType>>

	@GET("/api/v1/equipment_types")
	suspend fun query(
			@QueryMap params: Map<String, String>
	): List<EquipmentType>
}

/*
 * Declares Retrofit suspend endpoints that fetch one work order by id, plus paged lists of work
 * orders and work order statuses filtered by a free-form query map.
 */
package com.norletix.go_app.features.work_orders.list.data.remote

import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderStatusDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WorkOrderApi {

	@GET("/api/v2/work_orders/{id}")
	suspend fun get(
		@Path("id") id: Int
	): WorkOrderDto?

	@GET("/api/v2/work_orders")
	suspend fun query(
		@QueryMap params: Map<String, String?>,
		@Query("page") page: Int,
		@Query("per") loadSize: Int
	): List<WorkOrderDto>

	/**
	 * Statuses use the v1 path while work orders use v2; both list calls send "page" and "per"
	 * next to the query map.
	 */
	@GET("/api/v1/work_order_statuses")
	suspend fun queryStatus(
		@QueryMap params: Map<String, String?>,
		@Query("page") page: Int,
		@Query("per") loadSize: Int
	): List<WorkOrderStatusDto>

}

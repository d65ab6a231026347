/*
 * Retrofit call fetching one page of equipment statuses, filtered by any query parameters in the
 * map plus page and per.
 */
package com.norletix.go_app.features.equipment.list.data.remote

import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentStatusDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentStatusApi {
    @GET("/api/v1/equipment_statuses")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): List<EquipmentStatusDto>
}

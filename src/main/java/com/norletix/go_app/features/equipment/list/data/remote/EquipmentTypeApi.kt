/*
 * Retrofit call fetching one page of equipment types; the map supplies filters, and page with per
 * select the slice.
 */
package com.norletix.go_app.features.equipment.list.data.remote

import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentTypeDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentTypeApi {
    @GET("/api/v1/equipment_types")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): List<EquipmentTypeDto>
}

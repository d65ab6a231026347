/*
 * Retrofit interface that fetches one page of equipment types, with each params entry sent as a
 * query parameter alongside page and per.
 */
package com.norletix.go_app.features.equipmentv2.data.remote

import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentTypeDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentTypeApi {

    @GET("/api/v1/equipment_types")
    suspend fun query(
        @QueryMap params: MutableMap<String, String>,
        @Query("page") pageNum: Int,
        @Query("per") perPageCount: Int
    ): List<EquipmentTypeDto>
}

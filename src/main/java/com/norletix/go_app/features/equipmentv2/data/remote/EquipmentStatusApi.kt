/*
 * Retrofit interface that fetches one page of equipment statuses, with each params entry sent as a
 * query parameter alongside page and per.
 */
package com.norletix.go_app.features.equipmentv2.data.remote

import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentStatusDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentStatusApi {

    @GET("/api/v1/equipment_statuses")
    suspend fun query(
        @QueryMap params: MutableMap<String, String>,
        @Query("page") pageNum: Int,
        @Query("per") perPageCount: Int
    ): List<EquipmentStatusDto>

}

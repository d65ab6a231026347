/*
 * Retrofit interface for equipment: query fetches one page of items matching caller-supplied
 * filters, and update sends a partial change for one id and returns the item the server sends
 * back.
 */
package com.norletix.go_app.features.equipmentv2.data.remote

import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentDto
import com.norletix.go_app.features.equipmentv2.presentation.model.UpdateEquipmentPayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentApi {

    /**
     * Each params entry becomes its own query parameter beside page and per.
     */
    @GET("/api/v1/equipments")
    suspend fun query(
        @QueryMap params: MutableMap<String, String>,
        @Query("page") pageNum: Int,
        @Query("per") perPageCount: Int
    ): List<EquipmentDto>

    @PATCH("/api/v1/equipments/{id}")
    suspend fun update(
        @Path("id") id: String,
        @Body equipment: UpdateEquipmentPayload,
    ): EquipmentDto
}

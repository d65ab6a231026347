/*
 * Describes Retrofit calls for equipment: a paged, filterable list fetch and a PATCH by id, both
 * suspending until the response is parsed.
 */
package com.norletix.go_app.features.equipment.list.data.remote

import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentDto
import com.norletix.go_app.features.equipment.list.presentation.model.UpdateEquipmentPayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EquipmentApi {
    /**
     * Each map entry becomes a query parameter, followed by page and per; non-2xx replies throw
     * instead of returning.
     */
    @GET("/api/v1/equipments")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: Int,
        @Query("per") per: Int
    ): List<EquipmentDto>

    @PATCH("/api/v1/equipments/{id}")
    suspend fun update(
        @Path("id") id: String,
        @Body equipment: UpdateEquipmentPayload
    ): EquipmentDto
}

/*
 * Declares the Retrofit endpoints for tire management that TireRepositoryImpl calls: options,
 * paged axle config templates, axle configs and tires. Each is a suspend call that returns the
 * parsed response body and throws when the request fails.
 */
package com.norletix.go_app.features.tires.data.remote

import com.norletix.go_app.api.request.CreateAxleConfigRequest
import com.norletix.go_app.api.request.CreateMissingTiresRequest
import com.norletix.go_app.api.request.CreateTireRequest
import com.norletix.go_app.core.arch.paging.PaginatedList
import com.norletix.go_app.features.tires.data.model.AxleConfigTemplateDto
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TireApi {
    @GET("/api/v1/tire_management_options")
    suspend fun getTireManagementOptions():TireManagementOptions

    /**
     * Cursor paging: Retrofit leaves a null startCursor or pageSize out of the query string, so
     * the first page is requested without a cursor.
     */
    @GET("/api/v1/axle_config_templates")
    suspend fun getAxleConfigTemplates(
        @Query("start_cursor") startCursor: String?,
        @Query("per_page") pageSize: String?,
    ): PaginatedList<AxleConfigTemplateDto>

    @POST("/api/v1/axle_configs")
    suspend fun createAxleConfig(@Body request: CreateAxleConfigRequest): AxleConfig

    @GET("/api/v1/axle_configs/{id}")
    suspend fun getAxleConfig(
        @Path("id") axleConfigId:Int
    ): AxleConfig

    /**
     * Missing tires are added by patching the existing axle config, and the updated config comes
     * back.
     */
    @PATCH("api/v1/axle_configs/{id}")
    suspend fun createMissingTires(
        @Path("id") axleConfigId: Int,
        @Body request: CreateMissingTiresRequest
    ): AxleConfig

    @POST("api/v1/tires")
    suspend fun createTire(@Body request: CreateTireRequest): Tire

    /**
     * The body is nullable here; the repository turns a null into an error.
     */
    @PATCH("api/v1/tires/{id}")
    suspend fun updateTire(
        @Path("id") tireId: Int,
        @Body tire: Tire,
    ): Tire?
}

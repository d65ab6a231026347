package com.norletix.go_app.api

import com.norletix.go_app.models.supported_go_versions.SupportedGoVersionsDTO
import retrofit2.Response
import retrofit2.http.GET

/**
 * Returns the full Response, so a caller can check the status code without catching an exception.
 */
interface SupportedGoVersionsApi {
    /**
     * Returns Android and iOS versions that are supported for use with the backend
     *
     * @return [SupportedGoVersionsDTO]
     */
    @GET("/api/v1/supported_go_versions")
    suspend fun pollSupportedGoVersions() : Response<SupportedGoVersionsDTO>
}

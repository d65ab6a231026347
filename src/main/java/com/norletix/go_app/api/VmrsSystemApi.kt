/*
 * Declares two Retrofit calls to one endpoint whose URL fixes code_type to system, while page,
 * per, sort and caller filters are appended as query parameters.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vmrs.VmrsSystem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VmrsSystemApi {

    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=system")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "system_code_alpha_or_numeric asc"
    ): List<VmrsSystem>

    /**
     * Sends the same request as query, but the Response wrapper exposes status and headers instead
     * of throwing on a non-2xx reply.
     */
    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=system")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "system_code_alpha_or_numeric asc"
    ): Response<List<VmrsSystem>>
}

/*
 * Queries VMRS assembly codes from a shared endpoint whose URL fixes q[code_type_eq]=assembly, so
 * caller params only add filters. Both methods send the same request; queryWithResp keeps the
 * Response for status and headers and does not throw on an error status.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vmrs.VmrsAssembly
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VmrsAssemblyApi {

    /**
     * Page, per, sort and params are appended after the fixed assembly filter; sort defaults to
     * assembly_code_alpha_or_numeric ascending.
     */
    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=assembly")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "assembly_code_alpha_or_numeric asc"
    ): List<VmrsAssembly>

    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=assembly")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "assembly_code_alpha_or_numeric asc"
    ): Response<List<VmrsAssembly>>
}

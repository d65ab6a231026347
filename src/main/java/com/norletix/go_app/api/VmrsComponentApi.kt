/*
 * Queries VMRS component codes from the same shared endpoint as assemblies, with
 * q[code_type_eq]=component fixed in the URL. Both methods send an identical request;
 * queryWithResp returns the Response instead of throwing on an error status.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vmrs.VmrsComponent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VmrsComponentApi {

    /**
     * Page, per, sort and params are appended after the fixed component filter; sort defaults to
     * component_code_alpha_or_numeric ascending.
     */
    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=component")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "component_code_alpha_or_numeric asc"
    ): List<VmrsComponent>

    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=component")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "component_code_alpha_or_numeric asc"
    ): Response<List<VmrsComponent>>
}

/*
 * Retrofit calls listing VMRS system groups from the shared assembly-components endpoint, with the
 * group filter fixed in the URL and paging passed as strings.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VmrsSystemGroupApi {

    /**
     * Entries from params are merged with the fixed code_type filter; when no sort is given,
     * results come back ordered by system_group_code ascending.
     */
    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=system_group")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "system_group_code asc"
    ): List<VmrsSystemGroup>

    /**
     * Returns the Response wrapper so callers can check status and headers themselves rather than
     * catch an exception.
     */
    @GET("/api/v1/vmrs_system_assembly_components?q[code_type_eq]=system_group")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "system_group_code asc"
    ): Response<List<VmrsSystemGroup>>
}

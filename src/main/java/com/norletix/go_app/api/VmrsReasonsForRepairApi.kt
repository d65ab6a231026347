/*
 * Retrofit call fetching one page of VMRS repair reasons, sorted by code by default, returning the
 * whole Response so status and headers stay readable.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VmrsReasonsForRepairApi {

    @GET("/api/v1/vmrs_reason_for_repairs")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "code_alpha_or_numeric asc"
    ): Response<List<VmrsReasonForRepair>>
}

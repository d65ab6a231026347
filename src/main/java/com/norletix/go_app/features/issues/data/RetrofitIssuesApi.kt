/*
 * Declares the Retrofit endpoints for issues: a filtered paged listing, a detailed read that
 * embeds related records, create, delete and patch, and PUT actions for close, reopen, resolve,
 * watch and unwatch.
 */
package com.norletix.go_app.features.issues.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitIssuesApi {

    @JvmSuppressWildcards
    @GET("/api/v2/issues?includes=asset")
    suspend fun get(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "reported_at desc",
        @Query("q[vehicle_name_or_equipment_name_or_summary_or_description_cont]") search: String,
        @Query("q[state_in][]") states: MutableList<String>,
        @Query("q[status_scope]") statusScope: String? = null,
        @Query("q[issue_priority_id_in][]") priorities: MutableList<String>,
        @Query("q[issue_priority_null]") priorityNull: Int = 0,
        @Query("q[labels_id_in][]") labelIds: MutableList<Int>,
        @Query("q[issue_assignments_contact_id_in][]") assigneeIds: MutableList<Int>,
        @Query("q[watchings_account_membership_id_in][]") watcherIds: MutableList<Int>,
        @Query("q[vehicle_name_or_equipment_name_or_summary_or_description_cont]") assetName: String?
    ): Response<List<IssueDto>>

    /**
     * Asks for attachment permissions and every listed association in one request, so the returned
     * IssueDto carries them without further calls.
     */
    @GET(
        "/api/v2/issues/{id}?include_attachment_permissions=true&" +
        "includes[]=asset&" +
        "includes[]=assigned_contacts&" +
        "includes[]=closed_by&" +
        "includes[]=comments&" +
        "includes[]=custom_fields&" +
        "includes[]=documents&" +
        "includes[]=images&" +
        "includes[]=issue_resolution&" +
        "includes[]=labels&" +
        "includes[]=linked_work_orders&" +
        "includes[]=meter_entry&" +
        "includes[]=reported_by&" +
        "includes[]=resolved_by&" +
        "includes[]=secondary_meter_entry&" +
        "includes[]=work_orders"
    )
    suspend fun read(@Path("id") id: Int): Response<IssueDto>

    @POST("/api/v2/issues")
    suspend fun create(@Body item: IssueDto): Response<IssueDto>

    @DELETE("api/v2/issues/{id}")
    suspend fun delete(@Path("id") id: Int): Response<Unit>

    @PATCH("/api/v2/issues/{id}")
    suspend fun update(@Path("id") id: Int, @Body item: IssueDto): Response<IssueDto>

    /**
     * The action calls return Unit rather than Response, so a non-2xx reply reaches the caller as
     * an exception instead of a response object.
     */
    @PUT("/api/v2/issues/{id}/close")
    suspend fun close(@Path("id") id: Int, @Body body: Map<String, String?>)

    @PUT("/api/v2/issues/{id}/reopen")
    suspend fun reopen(@Path("id") id: Int)

    @PUT("/api/v2/issues/{id}/resolve")
    suspend fun resolve(@Path("id") id: Int, @Body body: Map<String, String?>)

    @PUT("/api/v1/watchers/issue/{id}/watch")
    suspend fun watch(@Path("id") id: Int)

    @PUT("/api/v1/watchers/issue/{id}/unwatch")
    suspend fun unwatch(@Path("id") id: Int)
}

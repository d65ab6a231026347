/*
 * Covers the issue lifecycle over HTTP: listing, fetching with related data, creating and
 * updating, resolve, close and reopen, activity, watchers, counts, reviews and deletion. It mixes
 * v1 and v2 endpoints. Several operations come in two forms: a suspending one that returns the
 * body or throws on an error status, and a Call that the caller must execute or enqueue. The v2
 * listings sort by reported_at descending through the fixed query string, and caller filters and
 * paging are appended after it.
 */
package com.norletix.go_app.api

import com.norletix.go_app.api.request.IssuesReviewsRequest
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueCounts
import com.norletix.go_app.models.issue_activity.IssueActivity
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IssueApi {
    /**
     * Also asks for each issue's asset. querySuspend sends the same sort without that include.
     */
    @GET("/api/v2/issues?q[s]=reported_at+desc&includes=asset")
    fun query(@QueryMap params: Map<String, String>, @Query("page") page: String, @Query("per") per: String): Call<List<Issue>>

    @GET("/api/v2/issues?q[s]=reported_at+desc")
    suspend fun querySuspend(@QueryMap params: Map<String, String>, @Query("page") page: String, @Query("per") per: String): List<Issue>

    /**
     * Uses v1 with exact-match state and vehicle filters, plus a not_overdue flag sent as true or
     * false.
     */
    @GET("/api/v1/issues")
    suspend fun queryNotOverdue(
        @Query("q[state_eq]") state: String,
        @Query("q[vehicle_id_eq]") vehicleId: String,
        @Query("not_overdue") notOverdue: Boolean
    ): List<Issue>

    /**
     * The fixed includes[] list asks the server to embed the asset, contacts, comments,
     * attachments, labels, meter entries, work orders and other related records in the one
     * response.
     */
    @GET("/api/v2/issues/{id}?include_attachment_permissions=true&includes[]=asset&includes[]=assigned_contacts&includes[]=closed_by&includes[]=comments&includes[]=custom_fields&includes[]=documents&includes[]=images&includes[]=issue_resolution&includes[]=labels&includes[]=linked_work_orders&includes[]=meter_entry&includes[]=reported_by&includes[]=resolved_by&includes[]=secondary_meter_entry&includes[]=work_orders")
    suspend fun get(@Path("id") id: Int): Issue

    @GET("/api/v1/issues/{id}/submitted_inspection_forms")
    fun getSubmittedInspectionForms(@Path("id") id: Int, @Query("page") page: String, @Query("per") per: String): Call<List<SubmittedInspectionForm>>

    @POST("/api/v2/issues")
    fun create(@Body issue: Issue): Call<Issue>

    @PATCH("/api/v2/issues/{id}")
    fun update(@Path("id") id: Int, @Body issue: Issue): Call<Issue>

    /**
     * The body map is serialized as the request body. Resolve, close and reopen share this shape
     * and ignore any response body.
     */
    @PUT("/api/v2/issues/{id}/resolve")
    suspend fun resolve(@Path("id") id: Int, @Body body: Map<String, String>)

    @PUT("/api/v2/issues/{id}/close")
    suspend fun close(@Path("id") id: Int, @Body body: Map<String, String>)

    @PUT("/api/v2/issues/{id}/reopen")
    suspend fun reopen(@Path("id") id: Int, @Body body: Map<String, String>)

    @GET("/api/v1/issues/{id}/activity")
    suspend fun getIssueActivity(@Path("id") id: Int): List<IssueActivity>

    @GET("/api/v1/watchers/issue/{id}")
    fun getWatchers(@Path("id") id: Int, @Query("page") page: String, @Query("per") per: String): Call<List<Contact>>

    @PUT("/api/v1/watchers/issue/{id}/watch")
    suspend fun watch(@Path("id") id: Int)

    @PUT("/api/v1/watchers/issue/{id}/unwatch")
    suspend fun unwatch(@Path("id") id: Int)

    @GET("/api/v1/issues/issue_counts")
    suspend fun getIssueCounts(): IssueCounts

    @POST("api/issues/reviews")
    suspend fun submitReviews(@Body body: IssuesReviewsRequest)

    @DELETE("/api/v2/issues/{id}")
    suspend fun delete(@Path("id") id: Int): Unit

    @DELETE("api/v2/issues/{id}")
    fun deleteWithCall(@Path("id") id: Int): Call<Void>
}

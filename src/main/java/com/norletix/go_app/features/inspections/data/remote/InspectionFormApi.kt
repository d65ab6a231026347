/*
 * Declares Retrofit endpoints for reading inspection forms, the issues tied to their items, and
 * issues that await review or confirmation. Suspend functions are called from coroutines. The
 * methods that return Call are run by the caller with execute or enqueue. Variants that return
 * Response expose the HTTP status and headers, while the others hand back only the parsed body.
 */
package com.norletix.go_app.features.inspections.data.remote

import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssuesNeedReview
import kotlinx.serialization.InternalSerializationApi
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface InspectionFormApi {
    /**
     * Entries of params are added as extra query parameters next to page and per. Sort is sent as
     * q[s] and defaults to title, and a null page, per or sort is left out of the URL.
     */
    @GET("/api/v3/inspection_forms")
    suspend fun querySuspending(
        @QueryMap params: Map<String, String?>,
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[s]") sort: String? = "title"
    ): List<InspectionForm>

    /**
     * Unlike the plain-body variants, a non-2xx reply does not throw here, so callers check the
     * Response for success before reading the list.
     */
    @GET("/api/v2/vehicles/{vehicleId}/inspection_forms")
    suspend fun queryForVehicleWithResp(
        @Path("vehicleId") vehicleId: Int,
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[s]") sort: String? = "title"
    ): Response<List<InspectionForm>>

    /**
     * Lists forms the same way as querySuspending but takes no extra filter map.
     */
    @GET("/api/v3/inspection_forms")
    suspend fun querySuspendingWithResp(
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[s]") sort: String? = "title"
    ): Response<List<InspectionForm>>

    /**
     * Same path as getDeprecated, but suspending.
     */
    @GET("/api/v2/vehicles/{vehicleId}/inspection_forms/{inspectionFormId}")
    suspend fun get(
        @Path("vehicleId") vehicleId: Int,
        @Path("inspectionFormId") inspectionFormId: Int
    ): InspectionForm?

    @GET("/api/v1/vehicles/{vehicleId}/inspection_forms/{inspectionFormId}/inspection_items/issues")
    suspend fun getInspectionItemIssues(
        @Path("vehicleId") vehicleId: Int,
        @Path("inspectionFormId") inspectionFormId: Int
    ): List<InspectionItemIssue>?

    @GET("/api/inspection_forms/issues_need_review")
    suspend fun getIssuesThatNeedReview(): List<IssuesNeedReview>?

    @GET("/api/inspection_forms/{inspectionFormId}/unconfirmed_resolved_issues")
    suspend fun getUnConfirmedIssues(
        @Path("inspectionFormId") inspectionFormId: Int,
        @Query("vehicle_id") id: Int
    ): List<InspectionItemIssue>?

    // Synchronous calls returning a Call
    @InternalSerializationApi
    @GET("/api/v2/vehicles/{vehicleId}/inspection_forms/{inspectionFormId}")
    fun getDeprecated(
        @Path("vehicleId") vehicleId: Int,
        @Path("inspectionFormId") inspectionFormId: Int
    ): Call<InspectionForm?>?

    @GET("/api/v3/inspection_forms")
    fun query(
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[s]") sort: String? = "title"
    ): Call<List<InspectionForm?>?>?

    @GET("/api/v2/vehicles/{vehicleId}/inspection_forms")
    fun queryForVehicle(
        @Path("vehicleId") vehicleId: Int,
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[s]") sort: String? = "title"
    ): Call<List<InspectionForm?>?>?
}

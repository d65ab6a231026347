/*
 * Retrofit endpoints for reading inspection forms, either across all forms or for one vehicle, and
 * the item issues of one form. Some methods return a Call that the caller must execute or enqueue.
 * The others are suspend functions: querySuspending wraps its list in a Response so the status and
 * headers stay readable, while get and getInspectionItemIssues return the parsed body directly.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InspectionFormApi {

    // TODO: Replace Call Responses with suspend function Responses
    @Deprecated("", ReplaceWith("get"))
    @GET("/api/v2/vehicles/{vehicleId}/inspection_forms/{inspectionFormId}")
    fun getDeprecated(
        @Path("vehicleId") vehicleId: Int,
        @Path("inspectionFormId") inspectionFormId: Int
    ): Call<InspectionForm>

    /**
     * Uses the same path as getDeprecated, and ReplaceWith("get") points callers of that method
     * here.
     */
    @GET("/api/v2/vehicles/{vehicleId}/inspection_forms/{inspectionFormId}")
    suspend fun get(
        @Path("vehicleId") vehicleId: Int,
        @Path("inspectionFormId") inspectionFormId: Int
    ): InspectionForm

    @GET("/api/v1/vehicles/{vehicleId}/inspection_forms/{inspectionFormId}/inspection_items/issues")
    suspend fun getInspectionItemIssues(
        @Path("vehicleId") vehicleId: Int,
        @Path("inspectionFormId") inspectionFormId: Int
    ): List<InspectionItemIssue>

    /**
     * page and per are sent as strings, and sort fills q[s]; it defaults to "title", so results
     * come sorted by title unless the caller passes another key.
     */
    @GET("/api/v3/inspection_forms")
    fun query(
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "title"
    ): Call<List<InspectionForm>>

    @GET("/api/v3/inspection_forms")
    suspend fun querySuspending(
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "title"
    ): Response<List<InspectionForm>>

    @GET("/api/v2/vehicles/{vehicleId}/inspection_forms")
    fun queryForVehicle(
        @Path("vehicleId") vehicleId: Int,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "title"
    ): Call<List<InspectionForm>>
}

/*
 * Retrofit endpoints for fetching, creating and listing submitted inspection forms. Expandable
 * holds a value callers can put in the expand list to ask for the vehicle to be included. create
 * and query return Call objects; get, createSuspending and queryResp are suspend functions, and
 * queryResp wraps its list in a Response.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubmittedInspectionFormApi {

    /**
     * For example, expand = listOf(Expandable.vehicle) sends expand=vehicle.
     */
    object Expandable {
        const val vehicle: String = "vehicle"
    }

    /**
     * Get a single submitted inspection form.
     * GET /api/v1/submitted_inspection_forms/:id
     */
    @GET("/api/v1/submitted_inspection_forms/{id}")
    suspend fun get(@Path("id") id: Int): SubmittedInspectionForm

    // TODO: Replace Call Responses with suspend function Responses
    @Deprecated("Please use suspending variant of this method")
    @POST("/api/v1/submitted_inspection_forms")
    fun create(@Body submittedInspectionForm: SubmittedInspectionForm): Call<SubmittedInspectionForm>

    @POST("/api/v1/submitted_inspection_forms")
    suspend fun createSuspending(@Body submittedInspectionForm: SubmittedInspectionForm): SubmittedInspectionForm

    /**
     * Retrofit leaves a null vehicleId out of the query string, and the empty expand default sends
     * no expand parameter at all.
     */
    @GET("/api/v1/submitted_inspection_forms")
    fun query(
            @Query("page") page: String,
            @Query("per") per: String,
            @Query("q[vehicle_id_eq]") vehicleId: String? = null,
            @Query("expand") expand: List<String> = listOf()
    ): Call<List<SubmittedInspectionForm>>

    /**
     * Same listing as query, with extra title-contains and contact filters. Each element of expand
     * becomes its own expand parameter.
     */
    @GET("/api/v1/submitted_inspection_forms")
    suspend fun queryResp(
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[vehicle_id_eq]") vehicleId: String? = null,
        @Query("q[inspection_form_title_cont]") inspectionFormTitle: String? = null,
        @Query("q[scoped_contact_id_eq]") contactId: String? = null,
        @Query("expand") expand: List<String> = listOf()
    ): Response<List<SubmittedInspectionForm>>
}

/*
 * Declares Retrofit endpoints for creating, listing and fetching submitted inspection forms, both
 * as suspend functions and as Calls that the caller runs itself. Listing can be filtered by
 * vehicle, form title or contact, and can request related objects through the expand parameter.
 */
package com.norletix.go_app.features.inspections.data.remote

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import kotlinx.serialization.InternalSerializationApi
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubmittedInspectionFormApi {
    /**
     * Value accepted by the expand parameter of the list calls.
     */
    object Expandable {
        const val VEHICLE = "vehicle"
    }

    /**
     * The form is sent as the request body, and the created form is parsed from the reply.
     */
    @POST("/api/v1/submitted_inspection_forms")
    suspend fun createSuspending(
        @Body submittedInspectionForm: SubmittedInspectionForm?
    ): SubmittedInspectionForm?

    @GET("/api/v1/submitted_inspection_forms")
    suspend fun queryResp(
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[vehicle_id_eq]") vehicleId: String? = null,
        @Query("q[inspection_form_title_cont]") inspectionFormTitle: String? = null,
        @Query("q[scoped_contact_id_eq]") contactId: String? = null,
        @Query("expand[]") expand: List<String?> = emptyList<String>()
    ): Response<List<SubmittedInspectionForm>>

    /**
     * Fetches one submitted form by its id; a non-2xx reply throws instead of returning null.
     */
    @GET("/api/v1/submitted_inspection_forms/{id}")
    suspend fun get(@Path("id") id: Int): SubmittedInspectionForm?

    @InternalSerializationApi
    @POST("/api/v1/submitted_inspection_forms")
    fun create(
        @Body submittedInspectionForm: SubmittedInspectionForm?
    ): Call<SubmittedInspectionForm?>?

    @GET("/api/v1/submitted_inspection_forms")
    fun query(
        @Query("page") page: String?,
        @Query("per") per: String?,
        @Query("q[vehicle_id_eq]") vehicleId: String? = null,
        @Query("expand[]") expand: List<String?> = emptyList<String>()
    ): Call<List<SubmittedInspectionForm?>?>?
}

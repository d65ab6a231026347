/*
 * Declares Retrofit endpoints for vehicles: paged listing, reading, creating and updating a
 * vehicle, its status and meter readings, watchers, linked vehicles, issues, current location and
 * the vehicles tied to an inspection form. Methods come in three return styles. A Call<T> sends
 * nothing until the caller executes or enqueues it. A suspend function returning the body throws
 * on a non-success status. A Response<T> gives back status and headers without throwing on an
 * error status. Paged methods take page and per as strings, and sort falls back to name when the
 * caller omits it.
 */
package com.norletix.go_app.api

import com.norletix.go_app.api.request.MeterEntrySetRequest
import com.norletix.go_app.api.request.UpdateVehicleStatusRequest
import com.norletix.go_app.core.arch.paging.PaginatedList
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VehicleApi {
    /**
     * Filters travel in params. When not given, sort is sent as name and include_axle_config is
     * sent as false.
     */
    @GET("/api/v1/vehicles")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name",
        @Query("include_axle_config") includeAxleConfig: Boolean = false
    ): Call<List<Vehicle>>

    /**
     * Sends only params, so page, per and sort appear only if the map holds them.
     */
    @Deprecated("Use query instead")
    @GET("/api/v1/vehicles")
    fun queryDeprecated(
        @QueryMap params: Map<String, String>
    ): Call<List<Vehicle>>

    /**
     * Suspending form without paging arguments; page and per are sent only when params contains
     * them.
     */
    @GET("/api/v1/vehicles")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("include_axle_config") includeAxleConfig: Boolean = false
    ): List<Vehicle>

    /**
     * Same request as the paged query, but it suspends and returns the parsed list.
     */
    @GET("/api/v1/vehicles")
    suspend fun querySuspending(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name",
        @Query("include_axle_config") includeAxleConfig: Boolean = false
    ): List<Vehicle>

    /**
     * Returns the whole Response, so callers can read status and headers and an error status does
     * not throw.
     */
    @GET("/api/v1/vehicles")
    suspend fun queryWithResp(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name",
        @Query("include_axle_config") includeAxleConfig: Boolean = false
    ): Response<List<Vehicle>>

    /**
     * Lists the watchers of one vehicle, paged, wrapped in a Response.
     */
    @GET("/api/v1/watchers/vehicle/{id}")
    suspend fun getWatchers(
        @Path("id") id: Int,
        @Query("page") page: String,
        @Query("per") per: String
    ): Response<List<Contact>>

    /**
     * Same paging and sort defaults as query, against the updatable endpoint; include_axle_config
     * is never sent here.
     */
    @GET("/api/v1/vehicles/updatable")
    fun queryForUpdatable(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name"
    ): Call<List<Vehicle>>

    /**
     * Unpaged list of the vehicles linked to the vehicle with this id.
     */
    @GET("/api/v1/vehicles/{id}/linked_vehicles")
    suspend fun queryLinkedVehicles(@Path("id") id: Int): List<Vehicle>
    /**
     * Get Vehicle object information data
     *
     * @param id Vehicle object ID
     *
     * @return Vehicle object data
     */
    @GET("/api/v1/vehicles/{id}")
    suspend fun get(@Path("id") id: Int, @QueryMap params: Map<String, String>): Vehicle

    /**
     * Get Vehicle object information data
     *
     * @param id Vehicle object ID
     *
     * @return Vehicle object data
     */
    @Deprecated("Use get instead")
    @GET("/api/v1/vehicles/{id}")
    fun getDeprecated(@Path("id") id: Int, @QueryMap params: Map<String, String>): Call<Vehicle>

    /**
     * Takes no body; completes when the server accepts the call and throws on an error status.
     */
    @PUT("/api/v1/watchers/vehicle/{id}/watch")
    suspend fun watchVehicle(@Path("id") id: Int)

    /**
     * Counterpart of watchVehicle, with the same no-body, no-result behaviour.
     */
    @PUT("/api/v1/watchers/vehicle/{id}/unwatch")
    suspend fun unwatchVehicle(@Path("id") id: Int)

    /**
     * Sends the whole Vehicle as the PATCH body and returns the Vehicle the server sends back.
     */
    @PATCH("/api/v1/vehicles/{id}")
    suspend fun update(@Path("id") id: Int, @Body vehicle: Vehicle): Vehicle

    /**
     * Status changes go to their own endpoint with a dedicated request body rather than through
     * update.
     */
    @PATCH("/api/v1/vehicles/{id}/update_vehicle_status")
    suspend fun updateStatus(@Path("id") id: Int, @Body request: UpdateVehicleStatusRequest): Vehicle

    /**
     * Posts a set of meter readings for the vehicle and returns them as MeterEntry items.
     */
    @POST("/api/v1/vehicles/{id}/meter_entries")
    suspend fun updateMeters(@Path("id") id: Int, @Body request: MeterEntrySetRequest): List<MeterEntry>

    /**
     * Returns the Vehicle the server sends back for the posted body.
     */
    @POST("/api/v1/vehicles")
    suspend fun create(@Body vehicle: Vehicle): Vehicle

    /**
     * Pages by cursor instead of page number: a null startCursor is left out of the URL, and
     * per_page defaults to 10. The fixed X-Api-Version header is sent with every call.
     */
    @Headers("X-Api-Version: 2024-06-30")
    @GET("/api/vehicles/{id}/issues")
    suspend fun getIssues(
        @Path("id") id: Int,
        @Query("start_cursor") startCursor: String? = null,
        @Query("per_page") per: String = "10"
    ): PaginatedList<InspectionItemIssue>

    /**
     * Call-based search within one inspection form; a null query leaves q[name_cont] out of the
     * URL.
     */
    @GET("/api/v1/inspection_forms/{inspectionFormId}/vehicles")
    fun queryForInspectionForm(
        @Path("inspectionFormId") inspectionFormId: Int,
        @Query("q[name_cont]") query: String?,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name",
        @Query("include_axle_config") includeAxleConfig: Boolean = false
    ): Call<List<Vehicle>>

    /**
     * Extra filters go in params, which defaults to empty, so then only page, per, sort and
     * include_axle_config are added.
     */
    @GET("/api/v1/inspection_forms/{inspectionFormId}/vehicles")
    suspend fun queryForInspectionForm(
        @Path("inspectionFormId") inspectionFormId: Int,
        @Query("page") page: String,
        @Query("per") per: String,
        @QueryMap params: Map<String, String> = mapOf(),
        @Query("q[s]") sort: String = "name",
        @Query("include_axle_config") includeAxleConfig: Boolean = false
    ): List<Vehicle>

    /**
     * Sort defaults to "name asc" and expand to labels, so labels are requested unless the caller
     * passes another value.
     */
    @GET("/api/inspection_forms/{inspectionFormId}/assigned_inspected_vehicles?")
    suspend fun getAssignedInspectedVehicles(
        @Path("inspectionFormId") inspectionFormId: Int,
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "name asc",
        @Query("include_axle_config") includeAxleConfig: Boolean = false,
        @Query("expand") expand: String = "labels"
    ): List<Vehicle>

    /**
     * Same request as the suspending queryForInspectionForm, but it returns the full Response.
     */
    @GET("/api/v1/inspection_forms/{inspectionFormId}/vehicles")
    suspend fun queryForInspectionFormWithResp(
        @Path("inspectionFormId") inspectionFormId: Int,
        @Query("page") page: String,
        @Query("per") per: String,
        @QueryMap params: Map<String, String> = mapOf(),
        @Query("q[s]") sort: String = "name",
        @Query("include_axle_config") includeAxleConfig: Boolean = false
    ): Response<List<Vehicle>>

    /**
     * The vehicle id goes in the query string, not the path.
     */
    @GET("/api/current_location")
    suspend fun getCurrentLocation(@Query("vehicle_id") vehicleId: Int): LocationEntry
}

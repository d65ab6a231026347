/*
 * Retrofit endpoints for equipment: listing, single fetch, create, update, delete, status change
 * and archive, plus contact assignments and watchers. Listings and the assignment and watcher
 * pages come as Calls the caller executes or enqueues, while single-record and mutating operations
 * are suspend calls that throw on HTTP errors. Watch and unwatch target a separate watchers path
 * keyed by the equipment id, and getWatchers pages the watching contacts from that same path.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment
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

interface EquipmentApi {
    /**
     * Searches by name or serial number; a null queryText omits the filter, and results sort by
     * name unless another sort is passed.
     */
    @GET("/api/v1/equipments")
    fun query(
            @Query("q[name_or_serial_number_cont]") queryText: String?,
            @Query("page") page: String,
            @Query("per") per: String,
            @Query("q[s]") sort: String = "name"
    ) : Call<List<Equipment>>

    @GET("/api/v1/equipments")
    fun query(
            @QueryMap params: Map<String, String>,
            @Query("page") page: String,
            @Query("per") per: String
    ): Call<List<Equipment>>

    /**
     * Sends no page or per parameters of its own, so any paging has to come through the map.
     */
    @GET("/api/v1/equipments")
    suspend fun query(@QueryMap params: Map<String, String>): List<Equipment>

    @GET("/api/v1/equipments/{id}?include_attachment_permissions=true&include_permissions=true")
    suspend fun get(@Path("id") id: Int): Equipment

    @POST("/api/v1/equipments")
    suspend fun create(@Body equipment: Equipment): Equipment

    @DELETE("/api/v1/equipments/{id}")
    suspend fun delete(@Path("id") id: Int)

    @PATCH("/api/v1/equipments/{id}")
    suspend fun update(@Path("id") id: Int, @Body equipment: Equipment): Equipment

    @PATCH("/api/v1/equipments/{id}/update_equipment_status")
    suspend fun updateStatus(@Path("id") equipmentId: Int, @Body status: UpdateEquipmentStatus): Equipment

    @PATCH("/api/v1/equipments/{id}/archive")
    suspend fun archive(@Path("id") id: Int)

    /**
     * The map's entries go out as integer query parameters, not as a request body, and unassign
     * sends them the same way.
     */
    @POST("/api/v1/equipments/{id}/assignments")
    suspend fun assignContact(@Path("id") id: Int, @QueryMap params: Map<String, Int>)

    @PATCH("/api/v1/equipments/{id}/assignments/unassign")
    suspend fun unassignContact(@Path("id") id: Int, @QueryMap params: Map<String, Int>)

    @GET("/api/v1/equipments/{id}/assignments")
    fun getAssignments(
        @Path("id") id: Int,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<EquipmentAssignment>>

    @PUT("/api/v1/watchers/equipment/{id}/watch")
    suspend fun watch(@Path("id") id: Int)

    @PUT("/api/v1/watchers/equipment/{id}/unwatch")
    suspend fun unwatch(@Path("id") id: Int)

    @GET("/api/v1/watchers/equipment/{id}")
    fun getWatchers(
        @Path("id") id: Int,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<Contact>>
}

package com.norletix.go_app.api

import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderCounts
import com.norletix.go_app.models.service_reminder.ServiceReminderGroup
import com.norletix.go_app.models.service_reminder.SnoozeRequest
import retrofit2.Call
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

/**
 * An interface of available service reminders endpoints
 *
 */
interface ServiceReminderApi {

    /**
     * GET a list of service reminders.
     *
     * @param params Query parameters like search etc.
     * @param page No. of page.
     * @param per No. of items per page.
     * @return The List of matching service_reminders.
     */
    @GET("/api/v1/service_reminders")
    fun query(
            @QueryMap params: Map<String, String>,
            @Query("page") page: String,
            @Query("per") per: String
    ): Call<List<ServiceReminder>>

    /**
     * GET a list of service reminders.
     *
     * @param params Query parameters like search etc.
     * @return The List of matching service_reminders.
     */
    @GET("/api/v1/service_reminders")
    fun query(
        @QueryMap params: Map<String, String>,
    ): Call<List<ServiceReminder>>

    /**
     * GET a list of service reminders filtered by vehicle.
     *
     * @param vehicleId ID of the vehicle.
     * @param page No. of page.
     * @param per No. of items per page.
     * @return The List of matching service_reminders.
     */
    @GET("/api/v1/service_reminders")
    fun query(
            @Query("q[vehicle_id_eq]") vehicleId: String,
            @Query("page") page: String,
            @Query("per") per: String
    ): Call<List<ServiceReminder>>

    /**
     * GET the service reminder.
     *
     * @param id Service Reminder ID that needs to be retrieved.
     * @param version API version used in the path.
     * @return The requested ServiceReminder.
     */
    @GET("/api/{ver}/service_reminders/{id}?include_attachment_permissions=true")
    suspend fun get(@Path("id") id: Int, @Path("ver") version: String = "v1"): ServiceReminder

    /**
     * Create a new Service Reminder.
     *
     * @param serviceReminder The details of the new Service Reminder.
     * @return The new Service Reminder call.
     */
    @POST("/api/v1/service_reminders")
    fun create(@Body serviceReminder: ServiceReminder): Call<ServiceReminder>

    /**
     * Update the existing Service Reminder.
     *
     * @param id The id of the Service Reminder to update.
     * @param serviceReminder The details of the Service Reminder.
     * @return The new Service Reminder call.
     */
    @PATCH("/api/v1/service_reminders/{id}")
    fun update(
            @Path("id") id: Int,
            @Body serviceReminder: ServiceReminder
    ): Call<ServiceReminder>

    /**
     * Delete the existing Service Reminder.
     *
     * @param id The id of the Service Reminder to delete.
     */
    @DELETE("/api/v1/service_reminders/{id}")
    suspend fun delete(@Path("id") id: Int): Unit

    /**
     * Watch the service reminder
     */
    @PUT("/api/v1/watchers/service_reminder/{id}/watch")
    suspend fun watch(@Path("id") id: Int): Unit

    /**
     * Unwatch the service reminder
     */
    @PUT("/api/v1/watchers/service_reminder/{id}/unwatch")
    suspend fun unwatch(@Path("id") id: Int)

    /**
     * GET the watchers for the service reminder
     */
    @GET("/api/v1/watchers/service_reminder/{id}")
    fun getWatchers(
        @Path("id") id: Int,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<Contact>>

    /**
     * Uses the same PATCH path as update, but the body is a SnoozeRequest instead of a full
     * ServiceReminder. A change to update's path or payload must keep snooze in step. This call
     * suspends and returns the reminder the server sends back, while update gives a Call. A
     * non-2xx reply throws here.
     */
    @PATCH("/api/v1/service_reminders/{id}")
    suspend fun snooze(@Path("id") id: Int, @Body request: SnoozeRequest): ServiceReminder

    /**
     * Get grouped service reminders count.
     *
     * @return The service reminder counts.
     */
    @GET("/api/v1/service_reminders/service_reminder_counts")
    suspend fun getCounts(): ServiceReminderCounts

    /**
     * Get service reminders filtered by their status.
     *
     * @param page The page to return.
     * @param per  The number of results per page.
     * @param vehicleId Optional ID of the vehicle to filter by.
     * @param scope The statuses to include.
     * @param params Query parameters like search etc.
     * @return A response object containing a paginated list of service reminders.
     */
    @GET("/api/v1/service_reminders/by_statuses")
    suspend fun getServiceRemindersByStatusResp(
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("q[vehicle_id_eq]") vehicleId: Int? = null,
        @Query("scope") scope: String = "snoozed|due_soon|overdue",
        @QueryMap params: Map<String, String> = emptyMap()
    ): Response<List<ServiceReminder>>

    /**
     * Get service reminders filtered by their status.
     *
     * @param page The page to return.
     * @param per  The number of results per page.
     * @param vehicleId Optional ID of the vehicle to filter by.
     * @return The service reminder call.
     */
    @GET("/api/v1/service_reminders/by_statuses")
    fun getServiceRemindersByStatusCall(
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("q[vehicle_id_eq]") vehicleId: Int? = null
    ): Call<List<ServiceReminder>>

    /**
     * The query key is "status", not "scope" as in getServiceRemindersByStatusResp, even though
     * the Kotlin parameter has the same name. Renaming the annotation would silently drop the
     * filter. The default asks for the same three statuses, joined by '|'. Each item is a
     * ServiceReminderGroup, not a single reminder. page and per are Ints, and the Response wrapper
     * lets callers read the status and headers without an exception on a non-2xx reply.
     */
    @GET("/api/v1/service_reminders/vehicles")
    suspend fun getServiceRemindersByVehicleResp(
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("status") scope: String = "snoozed|due_soon|overdue"
    ): Response<List<ServiceReminderGroup>>
}

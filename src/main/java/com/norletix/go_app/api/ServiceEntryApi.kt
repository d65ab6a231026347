package com.norletix.go_app.api

import com.norletix.go_app.api.request.ServiceEntryUpdateRequest
import com.norletix.go_app.models.service_entry.MsiInvoice
import com.norletix.go_app.models.service_entry.ServiceEntry
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * An interface of available service entry endpoints
 *
 */
interface ServiceEntryApi {

    /**
     * GET service entries.
     *
     * @param params Query parameters like search etc.
     * @param page No. of page.
     * @param per No. of items per page.
     * @return the service entries list.
     */
    @GET("/api/v2/service_entries?include_pending=true")
    suspend fun query(
            @QueryMap params: Map<String, String>,
            @Query("page") page: String,
            @Query("per") per: String) : List<ServiceEntry>

    /**
     * Retrofit adds page, per and the map entries after the fixed include_pending=true. The same
     * key in params is sent twice. The Response wrapper keeps the status and headers and does not
     * throw on a non-2xx reply.
     */
    @GET("/api/v2/service_entries?include_pending=true")
    suspend fun queryWithResp(
            @QueryMap params: Map<String, String>,
            @Query("page") page: String,
            @Query("per") per: String) : Response<List<ServiceEntry>>

    /**
     * Unlike the map-based queries, the vehicle filter is a fixed q[vehicle_id_eq] key, and its id
     * is passed as a String. This returns a Call, which does nothing until it is executed or
     * enqueued. include_pending=true stays in the URL.
     */
    @GET("/api/v2/service_entries?include_pending=true")
    fun getByVehicleId(
            @Query("q[vehicle_id_eq]") id: String,
            @Query("page") page: String,
            @Query("per") per: String
    ): Call<List<ServiceEntry>>

    /**
     * GET the requested service entry.
     *
     * @return [ServiceEntry] the service entry.
     */
    @GET("/api/v2/service_entries/{id}?include_attachment_permissions=true&include_ro_details=1")
    suspend fun get(@Path("id") id: Int): ServiceEntry

    /**
     * PATCH the service entry.
     *
     * @param id ServiceEntry ID to edit.
     * @param serviceEntry Details of the service entry.
     * @return The ServiceEntry call.
     */
    @PATCH("/api/v2/service_entries/{id}")
    fun update(
            @Path("id") id: Int,
            @Body serviceEntry: ServiceEntry
    ): Call<ServiceEntry>

    /**
     * POST a new service entry.
     *
     * @param serviceEntry The new service entry to save.
     * @return The ServiceEntry call.
     */
    @POST("/api/v2/service_entries")
    fun create(@Body serviceEntry: ServiceEntry): Call<ServiceEntry>

    /**
     * patch the service entry's line item
     *
     */
    @PATCH("/api/v2/service_entries/{service_entry_id}/service_entry_line_items/{id}")
    suspend fun updateLineItem(
            @Path("service_entry_id") serviceEntryId: Int,
            @Path("id") id: Int,
            @Body serviceEntryLineItem: ServiceEntryUpdateRequest
    ): Unit

    /**
     * GET invoice pdf.
     *
     * @return [MsiInvoice] invoice pdf url.
     */
    @GET("/api/v2/service_entries/{id}/msi_invoice.pdf")
    suspend fun getInvoice(@Path("id") id: Int): MsiInvoice
}

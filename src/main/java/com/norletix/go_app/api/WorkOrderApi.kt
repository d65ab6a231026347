/*
 * Retrofit interface for work orders: paged listing, single fetch, counts, watcher management,
 * copying, creation, updates, and linking sub line items to line items. Listing comes in two
 * styles, a Call for callback or blocking use and a suspend function returning Response. Most
 * other calls are suspend functions that return the decoded body, so a non-2xx reply surfaces as
 * an exception. Line item updates and categorization share one PATCH endpoint and differ only in
 * body type.
 */
package com.norletix.go_app.api

import com.norletix.go_app.api.request.LinkSubLineItemRequest
import com.norletix.go_app.api.request.LinkSubLineItemsRequest
import com.norletix.go_app.api.request.UpdateCategorizationRequest
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.WorkOrderCounts
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WorkOrderApi {
    /**
     * Compile-time string keys kept with the API; each constant holds a snake_case name, for
     * example NUMBER holds number_string.
     */
    companion object {
        const val INCLUDE_UPDATE_PERMISSIONS = "include_update_permissions"
        const val WORK_ORDER_STATUS_COMPLETED = "work_order_status_completed"
        const val VEHICLE_NAME = "vehicle_name"
        const val CONTACT_NAME = "contact_name"
        const val NUMBER = "number_string"
    }

    /**
     * Returns an unstarted Call, so nothing is sent until the caller executes or enqueues it;
     * sorted by number descending unless told otherwise.
     */
    @GET("/api/v2/work_orders")
    fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String,
        @Query("q[s]") sort: String = "number desc"
    ): Call<List<WorkOrder>>


    /**
     * Int paging values are sent as their decimal text; with only page given, this requests 10
     * work orders, newest number first, with no extra filters.
     */
    @GET("/api/v2/work_orders")
    suspend fun getWorkOrders(
        @Query("page") page: Int,
        @Query("per") per: Int = 10,
        @QueryMap params: Map<String, String> = emptyMap(),
        @Query("q[s]") sort: String = "number desc",
    ): Response<List<WorkOrder>>

    /**
     * The URL always asks for attachment permissions, so every fetch by id carries them.
     */
    @GET("/api/v2/work_orders/{id}?include_attachment_permissions=true")
    suspend fun get(@Path("id") id: Int): WorkOrder

    @GET("/api/v2/work_orders/work_order_counts")
    suspend fun getCounts(): WorkOrderCounts

    @GET("/api/v1/watchers/work_order/{id}")
    fun getWatchers(
        @Path("id") id: Int,
        @Query("page") page: String,
        @Query("per") per: String
    ): Call<List<Contact>>

    /**
     * Returns nothing; with a suspend function, a non-2xx reply throws instead of returning
     * silently.
     */
    @PUT("/api/v1/watchers/work_order/{id}/unwatch")
    suspend fun unwatch(@Path("id") id: Int)

    @PUT("/api/v1/watchers/work_order/{id}/watch")
    suspend fun watch(@Path("id") id: Int)

    @GET("/api/work_orders/{id}/copies/new")
    suspend fun copy(@Path("id") id: Int): WorkOrder

    @POST("/api/v2/work_orders")
    suspend fun create(@Body workOrder: WorkOrder): WorkOrder

    /**
     * Sends the whole WorkOrder object as the PATCH body and returns the server's version of the
     * updated record.
     */
    @PATCH("/api/v2/work_orders/{id}")
    suspend fun update(@Path("id") id: Int, @Body workOrder: WorkOrder): WorkOrder

    @PATCH("/api/v2/work_orders/{workOrderId}/work_order_line_items/{id}")
    suspend fun updateLineItem(
        @Path("workOrderId") workOrderId: Int,
        @Path("id") id: Int,
        @Body workOrderLineItem: WorkOrderLineItem
    )

    /**
     * Same URL and verb as updateLineItem, but the body is an UpdateCategorizationRequest instead
     * of a full line item.
     */
    @PATCH("/api/v2/work_orders/{workOrderId}/work_order_line_items/{id}")
    suspend fun updateCategorization(
        @Path("workOrderId") workOrderId: Int,
        @Path("id") id: Int,
        @Body updateCategorizationRequest: UpdateCategorizationRequest
    )

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than the host root.
     */
    @PATCH("api/v2/work_orders/{workOrderId}/work_order_sub_line_items/{id}")
    suspend fun linkSubLineItem(
        @Path("workOrderId") workOrderId: Int,
        @Path("id") subLineItemId: Int,
        @Body linkSubLineItemRequest: LinkSubLineItemRequest
    )

    /**
     * Posts several sub line item links at once to one line item; the path placeholder name
     * differs from the Kotlin parameter name.
     */
    @POST("api/v2/work_orders/{workOrderId}/work_order_line_items/{work_order_line_item_id}/link")
    suspend fun linkSubLineItems(
        @Path("workOrderId") workOrderId: Int,
        @Path("work_order_line_item_id") workOrderLineItemId: Int,
        @Body request: LinkSubLineItemsRequest
    )
}

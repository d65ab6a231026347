package com.norletix.go_app.api

import com.norletix.go_app.models.part.Part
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
 * API interface representing partApi.
 *
 * GET api/v1/parts returns a list of parts.
 * GET api/v1/parts/:id returns a specific part.
 * POST api/v1/parts creates a part.
 * PATCH api/v1/parts/:id updates a specific part.
 *
 */
interface PartApi {
  @GET("/api/v1/parts")
  fun query(
          @Query("q[number_or_description_or_manufacturer_part_number_or_part_manufacturer_name_cont]") query: String?,
          @Query("q[part_location_details_part_location_id_in_s]") partLocationId: Int?,
          @Query("q[part_location_details_active_eq]") partLocationDetailsActive: Boolean?,
          @Query("page") page: String?,
          @Query("per") per: String?,
          @Query("q[s]") sort: String = "",
          @QueryMap additionalParams: Map<String, String>
  ) : Call<List<Part>>

  /**
   * Sends only the map's entries. A non-2xx reply throws instead of returning a list.
   */
  @GET("/api/v1/parts")
  suspend fun get(
          @QueryMap params: Map<String,String>
  ) : List<Part>

  /**
   * workOrderUsageInfo defaults to null, so include_work_order_usage_info is sent only when set;
   * likewise include_lifo_fifo (the LIFO/FIFO inventory data of the part's locations).
   */
  @GET("/api/v1/parts/{id}")
  suspend fun get(
          @Path("id") id: Int,
          @Query("include_permissions") permissions: Boolean,
          @Query("include_attachment_permissions") attachmentPermissions: Boolean,
          @Query("include_work_order_usage_info") workOrderUsageInfo: Boolean? = null,
          @Query("include_lifo_fifo") lifoFifo: Boolean? = null
  ) : Part

  @PATCH("/api/v1/parts/{id}")
  suspend fun update(
          @Path("id") id: Int,
          @Body part: Part
  ) : Part

  @POST("/api/v1/parts")
  suspend fun create(
          @Body part: Part
  ) : Part

  @GET("/api/v1/parts")
  fun queryWithCall(
          @QueryMap params: Map<String,String>,
          @Query("page") page: String,
          @Query("per") per: String
  ) : Call<List<Part>>

  /**
   * The Response wrapper exposes the status and headers, and a non-2xx reply does not throw.
   */
  @GET("/api/v1/parts")
  suspend fun queryWithResp(
          @QueryMap params : Map<String, String>,
          @Query("page") page: String,
          @Query("per") per: String
  ) : Response<List<Part>>

  /**
   * Same request as queryWithResp, but only the body comes back.
   */
  @GET("/api/v1/parts")
  suspend fun query(
          @QueryMap params: Map<String,String>,
          @Query("page") page: String,
          @Query("per") per: String
  ) : List<Part>
}

/*
 * Retrofit interface for listing part manufacturers as a Call.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.part.PartManufacturer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartManufacturerApi {

  /**
   * Null page and per are dropped by Retrofit, so the defaults send no query parameters.
   */
  @GET("/api/v1/part_manufacturers")
  fun index(
          @QueryMap params: Map<String, String> = emptyMap(),
          @Query("page") page: String? = null,
          @Query("per") per: String? = null
  ) : Call<List<PartManufacturer>>

}

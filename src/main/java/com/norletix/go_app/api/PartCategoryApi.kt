/*
 * Retrofit interface for listing part categories as a Call.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.part.PartCategory
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartCategoryApi {

  /**
   * Null page and per are left out by Retrofit, so the defaults send no query parameters.
   */
  @GET("/api/v1/part_categories")
  fun index(
          @QueryMap params: Map<String, String> = emptyMap(),
          @Query("page") page: String? = null,
          @Query("per") per: String? = null
  ) : Call<List<PartCategory>>

}

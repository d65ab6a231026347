/*
 * Two Retrofit reads of the same part-location list, one returning a Call and one suspending.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.PartLocation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PartLocationApi {

  @GET("/api/v1/part_locations")
  fun index(
          @QueryMap params: Map<String, String> = emptyMap(),
          @Query("page") page: String? = null,
          @Query("per") per: String? = null
  ) : Call<List<PartLocation>>

  /**
   * Unlike index, page and per must be given here, and the list is returned directly.
   */
  @GET("/api/v1/part_locations")
  suspend fun query(
          @QueryMap params: Map<String, String>?,
          @Query("page") page: String,
          @Query("per") per: String
  ) : List<PartLocation>

}

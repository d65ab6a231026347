/*
 * Retrofit interface for paged GET requests to the maintenance providers endpoint, returning Shop
 * lists; the companion builds it from the app-wide Retrofit setup.
 */
package com.norletix.go_app.api

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.repositories.makeNorletixRetrofit
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShopApi {
  companion object {
    fun get(): ShopApi {
      val retrofit = makeNorletixRetrofit(AlviVioApplication.applicationContext())
      return retrofit.create(ShopApi::class.java)
    }
  }

  /**
   * Free-form filters go in params, while page and per are added as separate query parameters.
   */
  @GET("/api/v1/maintenance_providers")
  fun query(
    @QueryMap params: Map<String, String>,
    @Query("page")
    page: String,
    @Query("per")
    per: String
  ): Call<List<Shop>>
}

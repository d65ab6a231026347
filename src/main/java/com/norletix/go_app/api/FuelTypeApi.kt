/*
 * Lists fuel types through Retrofit Calls. Free-form filters come from the params map, and the
 * second overload appends explicit page and per values to them.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.fuel_type.FuelType
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FuelTypeApi {
    @GET("/api/v1/fuel_types")
    fun query(@QueryMap params: Map<String, String>): Call<List<FuelType>>

    @GET("/api/v1/fuel_types")
    fun query(@QueryMap params: Map<String, String>, @Query("page") page: String, @Query("per") per: String): Call<List<FuelType>>
}

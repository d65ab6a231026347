package com.norletix.go_app.api

import com.norletix.go_app.models.measurement_unit.MeasurementUnit
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MeasurementUnitApi {
    /**
     * params defaults to an empty map and page and per to null; a null page or per is left out of
     * the request.
     */
    @GET("/api/v1/measurement_units")
    fun index(
        @QueryMap params: Map<String, String> = emptyMap(),
        @Query("page") page: String? = null,
        @Query("per") per: String? = null,
    ): Call<List<MeasurementUnit>>
}

/*
 * Lists, creates, reads and updates meter entries. The listing suspends and returns a Response,
 * and the others are Calls the caller must execute or enqueue.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.meter_entry.MeterEntry
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MeterEntryApi {
    /**
     * Sorts by date descending, then by value descending among entries on the same date. Caller
     * filters and paging are appended after that.
     */
    @GET("/api/v1/meter_entries?q[s][]=date+desc&q[s][]=value+desc")
    suspend fun query(
        @QueryMap params: Map<String, String>,
        @Query("page") page: String,
        @Query("per") per: String
    ): Response<List<MeterEntry>>

    @POST("/api/v1/meter_entries")
    fun create(@Body meterEntry: MeterEntry): Call<MeterEntry>

    @GET("/api/v1/meter_entries/{id}")
    fun get(@Path("id") id: Int): Call<MeterEntry>

    @PATCH("/api/v1/meter_entries/{id}")
    fun update(@Path("id") id: Int, @Body meterEntry: MeterEntry): Call<Unit>
}

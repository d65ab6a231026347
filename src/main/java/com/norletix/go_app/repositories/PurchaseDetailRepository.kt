/*
 * Retrofit interface for listing purchase details by arbitrary query parameters, built by get from
 * makeNorletixRetrofit for the given context.
 */
package com.norletix.go_app.repositories

import android.content.Context

import com.norletix.go_app.models.purchase_detail.PurchaseDetail

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PurchaseDetailRepository {
    companion object {
        fun get(context: Context) : PurchaseDetailRepository =
                makeNorletixRetrofit(context).create(PurchaseDetailRepository::class.java)
    }

    @GET("/api/v1/purchase_details")
    fun query(@QueryMap params: Map<String, String>) : Call<List<PurchaseDetail>>
}

/*
 * Retrofit endpoints that list accounts, fetch one by id, and fetch an account's limits, all as
 * suspend calls that throw on HTTP errors.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.Account
import retrofit2.http.GET
import retrofit2.http.Path

interface AccountApi {
    @GET("/api/v1/accounts?include_permissions=true&include_navigation_permissions=true&include_features=true")
    suspend fun query(): List<Account>

    @GET("/api/v1/accounts/{id}?include_permissions=true&include_navigation_permissions=true&include_features=true")
    suspend fun get(@Path("id") id: Int): Account

    /**
     * Limits come back as a two-level map from String keys to maps of String to Long.
     */
    @GET("/api/v1/accounts/{id}/limits")
    suspend fun getLimits(@Path("id") id: Int): HashMap<String, HashMap<String, Long>>
}

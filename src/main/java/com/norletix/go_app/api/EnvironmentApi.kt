package com.norletix.go_app.api

import retrofit2.http.GET

/**
 * The leading slash resolves the path from the host root, so any path on the base URL is dropped.
 */
interface EnvironmentApi {
    /**
     * Returns the environment list
     */
    @GET("/environments")
    suspend fun query(): List<String>
}

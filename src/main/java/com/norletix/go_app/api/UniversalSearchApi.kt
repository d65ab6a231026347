package com.norletix.go_app.api

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API interface representing universal search.
 */
interface UniversalSearchApi {
    /**
     * Query universal search.
     *
     * @param query the query string
     * @param models list of models to query
     * @param size max number of results for each model type to return
     */
    @GET("/api/v1/universal_search")
    suspend fun query(
            @Query("q") query: String,
            @Query("size") size: Int,
            @Query("models[]") models: List<String>,
    ) : HashMap<String, Any>
}

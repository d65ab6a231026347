/*
 * Fetches the recents endpoint and returns its body as a single HomeResult.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.home.HomeResult
import retrofit2.http.GET

interface HomeApi {
    @GET("/api/v2/go/recents")
    suspend fun query(): HomeResult
}

/*
 * Fetches, for one vehicle, the issues listed without resolutions.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import retrofit2.http.GET
import retrofit2.http.Path

interface ResolvableIssueApi {

    /**
     * The id fills the vehicleId path segment.
     */
    @GET("/api/v1/vehicles/{vehicleId}/issues_without_resolutions")
    suspend fun query(
        @Path("vehicleId") id : Int
    ) : List<ResolvableIssue>
}

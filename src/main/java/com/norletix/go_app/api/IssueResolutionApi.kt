/*
 * Creates an issue resolution through a Call that yields the stored IssueResolution once executed
 * or enqueued.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.issue_resolution.IssueResolution
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IssueResolutionApi {
    @POST("/api/v1/issue_resolutions")
    fun create(@Body issueResolution: IssueResolution): Call<IssueResolution>
}

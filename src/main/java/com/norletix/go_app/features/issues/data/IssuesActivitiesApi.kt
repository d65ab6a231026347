/*
 * Passes an issue id, query parameters and paging strings unchanged to the Retrofit activities API
 * and returns its response as is.
 */
package com.norletix.go_app.features.issues.data

import retrofit2.Response
import javax.inject.Inject

class IssuesActivitiesApi @Inject constructor(val api: RetrofitIssuesActivitiesApi) {
    suspend fun get(id: Int, params: Map<String, String>, page: String?, per: String?): Response<List<IssueActivityDto>> {
        return api.get(id, params, page, per)
    }
}

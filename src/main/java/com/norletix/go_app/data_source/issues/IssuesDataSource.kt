/*
 * Builds paged issue requests from a fixed map of query parameters: page "1" first, then the page
 * number in each paging key.
 */
package com.norletix.go_app.data_source.issues

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.issue.Issue

import retrofit2.Call

class IssuesDataSource(private val queryMap: Map<String, String>, private val api: IssueApi) :
    BaseDataSource<Issue>() {

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Issue>> {
        // The same queryMap goes into every page request, so only the page and size change between
        // loads.
        return api.query(
            queryMap, (params.key.toString()
                .toInt()).toString(), (params.requestedLoadSize).toString()
        )
    }

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Issue>> {
        return api.query(queryMap, "1", (params.requestedLoadSize).toString())
    }
}

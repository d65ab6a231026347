/*
 * Each dataSource() call returns a new IssuesDataSource with the same query map and API, so every
 * source it returns runs the same filtered issue query.
 */
package com.norletix.go_app.data_source.issues

import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.issue.Issue

class IssuesDataSourceFactory(private val queryMap: Map<String, String>, private val issueApi: IssueApi) : BaseDataSourceFactory<Issue>() {

    override fun dataSource(): BaseDataSource<Issue> {
        return IssuesDataSource(queryMap, issueApi)
    }
}

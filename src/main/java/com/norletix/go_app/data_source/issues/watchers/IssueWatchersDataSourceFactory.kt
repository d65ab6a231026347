/*
 * Creates a new IssueWatchersDataSource on each dataSource() call, passing along the fixed issue
 * id and IssueApi so every source queries the same issue's watchers.
 */
package com.norletix.go_app.data_source.issues.watchers

import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.contact.Contact

class IssueWatchersDataSourceFactory(
    private val issueId: Int,
    private val issueApi: IssueApi
) : BaseDataSourceFactory<Contact>() {
    override fun dataSource(): BaseDataSource<Contact> = IssueWatchersDataSource(issueId, issueApi)
}

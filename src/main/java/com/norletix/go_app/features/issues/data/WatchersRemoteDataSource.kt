/*
 * Pages the contacts watching one issue: each fetch asks the contacts API for the fixed issueId,
 * with the page number and load size as strings.
 */
package com.norletix.go_app.features.issues.data

import com.norletix.go_app.features.selectors.contacts.ContactDto
import com.norletix.go_app.features.selectors.contacts.ContactsApi
import com.norletix.go_app.paging.PagedApiDataSource

class WatchersRemoteDataSource(
    val issueId: Int,
    private val apiClient: ContactsApi
) : PagedApiDataSource<ContactDto>() {

    override suspend fun fetch(pageNumber: Int, loadSize: Int) = apiClient.getIssueWatchers(issueId, pageNumber.toString(), loadSize.toString())
}

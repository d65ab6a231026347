/*
 * Loads one issue's watchers as pages of Contact through IssueApi.getWatchers, returning an
 * unexecuted Retrofit Call for the base class to run.
 */
package com.norletix.go_app.data_source.issues.watchers

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.contact.Contact

import retrofit2.Call

class IssueWatchersDataSource(
    private val issueId: Int,
    private val api: IssueApi
) : BaseDataSource<Contact>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Contact>> {
        return api.getWatchers(issueId, "1", params.requestedLoadSize.toString())
    }

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Contact>> {
        // Each later page uses the key from LoadParams as its page number, so key 3 with load size
        // 20 sends page "3" and size "20".
        return api.getWatchers(issueId, params.key.toString(), params.requestedLoadSize.toString())
    }
}

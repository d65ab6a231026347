/*
 * Pages through the contacts watching one service reminder. Both queries send the page and page
 * size as strings: the initial load is fixed to page "1", and later loads turn the library's Int
 * page key into text.
 */
package com.norletix.go_app.data_source.service_reminder.watchers

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.contact.Contact

import retrofit2.Call

class ServiceReminderWatchersDataSource(private val serviceReminderId: Int, private val api: ServiceReminderApi) :
    BaseDataSource<Contact>() {
    /**
     * For example, key 3 with a load size of 20 sends page "3" and per "20".
     */
    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Contact>> {
        val query = api.getWatchers(
            id = serviceReminderId,
            page = params.key.toString(),
            per = params.requestedLoadSize.toString()
        )
        return query
    }

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Contact>> {
        val query = api.getWatchers(
            id = serviceReminderId,
            page = "1",
            per = params.requestedLoadSize.toString()
        )
        return query
    }
}

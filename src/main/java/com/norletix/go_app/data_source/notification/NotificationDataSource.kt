/*
 * Pages notifications through NotificationApi.query, sending a caller-supplied filter map
 * unchanged with every request; each method returns a Retrofit Call for the base class to execute.
 */
package com.norletix.go_app.data_source.notification

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.NotificationApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.notification.Notification

import retrofit2.Call

class NotificationDataSource(private val queryMap: Map<String, String>,
                             private val api: NotificationApi) : BaseDataSource<Notification>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Notification>> {
        // The initial load always asks for page "1"; afterQuery then uses the key the paging
        // library hands in.
        return api.query(queryMap, "1", params.requestedLoadSize.toString())
    }

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Notification>> {
        return api.query(queryMap, params.key.toString(), params.requestedLoadSize.toString())
    }
}

/*
 * Hands the paging pipeline a new NotificationDataSource on each dataSource() call, all sharing
 * the same filter map and NotificationApi, so each source runs an identical query.
 */
package com.norletix.go_app.data_source.notification

import com.norletix.go_app.api.NotificationApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.notification.Notification

class NotificationDataSourceFactory(
    private val queryMap: Map<String, String>,
    private val notificationApi: NotificationApi
) : BaseDataSourceFactory<Notification>() {
    override fun dataSource(): BaseDataSource<Notification> = NotificationDataSource(queryMap, notificationApi)
}

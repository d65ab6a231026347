/*
 * Creates watcher data sources tied to a single service reminder id; each dataSource() call
 * returns a new ServiceReminderWatchersDataSource built from the same id and API.
 */
package com.norletix.go_app.data_source.service_reminder.watchers

import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.contact.Contact

class ServiceReminderWatchersDataSourceFactory(
    private val serviceReminderId: Int,
    private val serviceReminderApi: ServiceReminderApi
) : BaseDataSourceFactory<Contact>() {
    override fun dataSource(): BaseDataSource<Contact> {
        return ServiceReminderWatchersDataSource(serviceReminderId, serviceReminderApi)
    }

}

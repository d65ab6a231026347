/*
 * Builds service reminder data sources that share one vehicle filter and API; each dataSource()
 * call constructs a new ServiceReminderDataSource from those same two values.
 */
package com.norletix.go_app.data_source.service_reminder

import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.service_reminder.ServiceReminder

class ServiceReminderDataSourceFactory(
    private val vehicleId: Int? = null,
    private val serviceReminderApi: ServiceReminderApi
) : BaseDataSourceFactory<ServiceReminder>() {
    override fun dataSource(): BaseDataSource<ServiceReminder> {
        return ServiceReminderDataSource(vehicleId, serviceReminderApi)
    }

}

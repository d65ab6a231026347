/*
 * Creates a new ServiceEntryDataSource on each dataSource() call, binding it to the same vehicle
 * id string and ServiceEntryApi so every source lists that vehicle's service entries.
 */
package com.norletix.go_app.data_source.service_entry

import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.service_entry.ServiceEntry

class ServiceEntryDataSourceFactory(private val vehicleId: String,
                                    private val serviceEntryApi: ServiceEntryApi) : BaseDataSourceFactory<ServiceEntry>() {
    override fun dataSource(): BaseDataSource<ServiceEntry> = ServiceEntryDataSource(vehicleId, serviceEntryApi)
}

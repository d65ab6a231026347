/*
 * Supplies pages of service reminders to the paging library, optionally narrowed to one vehicle.
 * The first load always asks for page 1, and each later load asks for whatever page key the
 * library passes in, at the requested size.
 */
package com.norletix.go_app.data_source.service_reminder

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.service_reminder.ServiceReminder

import retrofit2.Call

class ServiceReminderDataSource(
    val vehicleId: Int? = null,
    private val api: ServiceReminderApi
) :
    BaseDataSource<ServiceReminder>() {
    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<ServiceReminder>> {
        return api.getServiceRemindersByStatusCall(params.key, params.requestedLoadSize, vehicleId)
    }

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<ServiceReminder>> {
        return api.getServiceRemindersByStatusCall(1, params.requestedLoadSize, vehicleId)
    }

}

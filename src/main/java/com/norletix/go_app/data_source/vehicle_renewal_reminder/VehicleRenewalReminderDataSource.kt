/*
 * Loads renewal reminders for one vehicle page by page, with every request scoped to the same
 * vehicleId. The first load fixes the page at 1, and later loads send the key they receive.
 */
package com.norletix.go_app.data_source.vehicle_renewal_reminder

import androidx.paging.PageKeyedDataSource
import com.norletix.go_app.api.VehicleRenewalReminderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import retrofit2.Call

class VehicleRenewalReminderDataSource(
    val vehicleId: String,
    val api: VehicleRenewalReminderApi
) : BaseDataSource<VehicleRenewalReminder>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<VehicleRenewalReminder>> {
        return api.query(vehicleId = vehicleId, page = "1", per = params.requestedLoadSize.toString())
    }

    /**
     * Page size is taken from each request's requestedLoadSize rather than fixed here.
     */
    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<VehicleRenewalReminder>> {
        return api.query(vehicleId = vehicleId, page = params.key.toString(), per = params.requestedLoadSize.toString())
    }
}

/*
 * Creates renewal reminder data sources bound to one vehicle; each dataSource() call returns a new
 * instance sharing this factory's vehicleId and API, typed as the base class.
 */
package com.norletix.go_app.data_source.vehicle_renewal_reminder

import com.norletix.go_app.api.VehicleRenewalReminderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder

class VehicleRenewalReminderDataSourceFactory(
    val vehicleId: String,
    private val vehicleRenewalReminderApi: VehicleRenewalReminderApi
) : BaseDataSourceFactory<VehicleRenewalReminder>() {

    override fun dataSource(): BaseDataSource<VehicleRenewalReminder> {
        return VehicleRenewalReminderDataSource(vehicleId, vehicleRenewalReminderApi)
    }
}

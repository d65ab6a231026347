/*
 * Each dataSource() call returns a new FuelEntryDataSource for the same vehicle id and API;
 * vehicleId is a public property, unlike the private API reference.
 */
package com.norletix.go_app.data_source.fuel_entry

import com.norletix.go_app.api.FuelEntryApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.fuel_entry.FuelEntry

class FuelEntryDataSourceFactory(val vehicleId: String, private val fuelEntryApi: FuelEntryApi) :
    BaseDataSourceFactory<FuelEntry>() {

    override fun dataSource(): BaseDataSource<FuelEntry> {
        return FuelEntryDataSource(vehicleId, fuelEntryApi)
    }
}

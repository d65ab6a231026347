/*
 * Builds a fresh VehicleDataSource each time dataSource() is called. Every source it hands out
 * reuses the same query map and API, so a rebuilt source repeats the same filters.
 */
package com.norletix.go_app.data_source.vehicle

import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.data_source.ListDataSource
import com.norletix.go_app.data_source.ListDataSourceFactory
import com.norletix.go_app.models.vehicle.Vehicle

class VehicleDataSourceFactory(
    private val queryMap: Map<String, String>,
    private val vehicleApi: VehicleApi
): ListDataSourceFactory<Vehicle>() {

    /**
     * A new instance is returned on every call instead of a shared one.
     */
    override fun dataSource(): ListDataSource<Vehicle> {
        return VehicleDataSource(
            queryMap,
            vehicleApi
        )
    }
}

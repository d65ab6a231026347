/*
 * Produces a new InspectionVehicleDataSource on each dataSource() call. Each one is bound to the
 * same inspection form id, search query and API.
 */
package com.norletix.go_app.data_source.vehicle.inspection

import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.vehicle.Vehicle

class InspectionVehicleDataSourceFactory(
    private val inspectionFormId: Int,
    private val query: String,
    private val vehicleApi: VehicleApi
): BaseDataSourceFactory<Vehicle>() {

    /**
     * A rebuilt source repeats the same form and query filters.
     */
    override fun dataSource(): BaseDataSource<Vehicle> {
        return InspectionVehicleDataSource(
            inspectionFormId,
            query,
            vehicleApi
        )
    }
}

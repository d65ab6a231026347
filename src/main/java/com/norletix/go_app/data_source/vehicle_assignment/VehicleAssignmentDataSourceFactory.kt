/*
 * Returns a new VehicleAssignmentDataSource on each dataSource() call. Each one is tied to the
 * same vehicle id and API.
 */
package com.norletix.go_app.data_source.vehicle_assignment

import com.norletix.go_app.api.VehicleAssignmentApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment

class VehicleAssignmentDataSourceFactory(
    val vehicleId: String,
    private val api: VehicleAssignmentApi
) : BaseDataSourceFactory<VehicleAssignment>() {

    /**
     * Each call creates its own source, so no paging state carries over between sources.
     */
    override fun dataSource(): BaseDataSource<VehicleAssignment> {
        return VehicleAssignmentDataSource(
            vehicleId,
            api
        )
    }

}

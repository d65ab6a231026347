/*
 * Each dataSource() call returns a new EquipmentAssignmentDataSource for the same equipment id and
 * API, so every source it returns pages through the same history.
 */
package com.norletix.go_app.data_source.equipment.assignment_history

import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment

class EquipmentAssignmentDataSourceFactory(private val equipmentId: Int?, private val api: EquipmentApi) : BaseDataSourceFactory<EquipmentAssignment>() {

    override fun dataSource(): EquipmentAssignmentDataSource {
        return EquipmentAssignmentDataSource(equipmentId, api)
    }
}

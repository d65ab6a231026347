/*
 * Row linking one inspection form to one vehicle; the two-column primary key stores each pair at
 * most once.
 */
package com.norletix.go_app.models.inspection_form_vehicle_join

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "inspection_forms_vehicles", primaryKeys = ["inspection_form_id", "vehicle_id"])
data class InspectionFormVehicleJoin(
    @ColumnInfo(name = "inspection_form_id")
    val inspectionFormId: Int,

    @ColumnInfo(name = "vehicle_id")
    val vehicleId: Int,
)

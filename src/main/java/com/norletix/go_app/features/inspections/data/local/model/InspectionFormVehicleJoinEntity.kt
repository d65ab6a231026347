/*
 * Room cross-reference table linking inspection forms to vehicles many-to-many: each row pairs one
 * form id with one vehicle id, the composite primary key allows each pair only once, and both
 * foreign keys require the referenced form and vehicle rows to exist.
 */
package com.norletix.go_app.features.inspections.data.local.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = InspectionForm::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("inspectionFormId")
        ),
        ForeignKey(
            entity = Vehicle::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("vehicleId")
        )
    ],
    primaryKeys = ["inspectionFormId", "vehicleId"],
    indices = [Index(value = ["inspectionFormId"]), Index(value = ["vehicleId"])],
    tableName = "InspectionFormVehicleJoin"
)
/**
 * Each column has its own index, so lookups by form or by vehicle alone need no full scan.
 */
data class InspectionFormVehicleJoinEntity(
    val inspectionFormId: Int,
    val vehicleId: Int
)

/*
 * Holds what a scan matched for the searched text: a vehicle, equipment and/or part, each nullable
 * and mutable. The helper methods classify the outcome by which fields are set.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle

data class ScanResults(
    var searchData: String,
    var foundVehicle: Vehicle? = null,
    var foundEquipment: Equipment? = null,
    var foundPart: ScanPartResult? = null
) {
    /**
     * If two or more fields are set, all three only-checks return false.
     */
    fun foundOnlyVehicle(): Boolean {
        return foundVehicle != null && foundEquipment == null && foundPart == null
    }

    fun foundOnlyEquipment(): Boolean {
        return foundVehicle == null && foundEquipment != null && foundPart == null
    }

    fun foundOnlyPart(): Boolean {
        return foundVehicle == null && foundEquipment == null && foundPart != null
    }

    fun nothingFound(): Boolean {
        return foundVehicle == null && foundEquipment == null && foundPart == null
    }
}

/*
 * Holds the scanned search text and any vehicle, equipment or part matched for it, and the helpers
 * classify the outcome by which of the three matches is non-null.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle

data class ScanResults(
    var searchData: String,
    var foundVehicle: Vehicle? = null,
    var foundEquipment: Equipment? = null,
    var foundPart: ScanPartResult? = null,
) {
    /**
     * Each foundOnly check is true just when that one match is set; if two or more are set, all
     * four helpers return false.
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

package com.norletix.go_app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * The graph has no global action to the fuel entry form, so this goes straight to its destination,
 * with the arguments FuelEntryFormFragment.newInstance writes: vehicle_id always, fuel_entry_id
 * only for an existing entry (-1 means a new one, and the form treats a missing id as new).
 */
fun NavGraphDirections.Companion.actionGlobalFuelEntryFormFragment(
    vehicle: Vehicle,
    fuelEntryId: Int = -1
): NavDirections = object : NavDirections {
    override val actionId: Int = R.id.fuelEntryFormFragment
    override val arguments: Bundle = Bundle().apply {
        if (fuelEntryId != -1) putInt("fuel_entry_id", fuelEntryId)
        putInt("vehicle_id", vehicle.id ?: -1)
    }
}

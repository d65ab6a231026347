/*
 * Swaps vehicle wording for asset wording in English and Spanish text, articles included.
 */
package com.norletix.go.common.ui.preference

/**
 * Entries apply in map order, so "a vehicle" becomes "an asset" before "vehicle" could produce "a
 * asset".
 */
object VehicleToAsset : WordPreference(
    mapOf(
        "a vehicle" to "an asset",
        "A vehicle" to "An asset",
        "A Vehicle" to "An Asset",
        "a Vehicle" to "an Asset",
        "vehicle" to "asset",
        "Vehicle" to "Asset",
        "Vehicles" to "Assets",
        "un vehículo" to "un activo",
        "Un vehículo" to "Un activo",
        "Un Vehículo" to "Un Activo",
        "un Vehículo" to "un Activo",
        "vehículo" to "activo",
        "Vehículo" to "Activo",
        "Vehículos" to "Activos"
    )
)

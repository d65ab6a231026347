/*
 * Carries the four navigation arguments of the vehicle info details form screen. Instances are
 * built from, and written to, either a Bundle or a SavedStateHandle under the same four string
 * keys. Only vehicle_id is required when reading; the name and VIN-or-SN fall back to null, and
 * save_on_init falls back to false. All four methods must use identical key strings, or a value
 * written by one side is read back as its default.
 */
package com.norletix.go_app.features.vehicles.info.details.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * vehicleId is the only property without a default, so it is the only key whose absence makes
 * reading fail.
 */
data class VehicleInfoDetailsFormFragmentArgs(
    val vehicleId: Int,
    val vehicleName: String? = null,
    val vehicleVinOrSn: String? = null,
    val saveOnInit: Boolean = false
) : NavArgs {

    @Suppress("deprecation")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("vehicle_id", this.vehicleId)
        // A null name is still stored under its key, and getString reads it back as null, so a
        // round trip keeps null.
        bundle.putString("vehicle_name", this.vehicleName)
        bundle.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
        bundle.putBoolean("save_on_init", this.saveOnInit)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["vehicle_id"] = (this.vehicleId)
        savedStateHandle["vehicle_name"] = (this.vehicleName)
        savedStateHandle["vehicle_vin_or_sn"] = (this.vehicleVinOrSn)
        savedStateHandle["save_on_init"] = (this.saveOnInit)
        return savedStateHandle
    }

    @Suppress("deprecation", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleInfoDetailsFormFragmentArgs {
            bundle.classLoader = VehicleInfoDetailsFormFragmentArgs::class.java.classLoader
            val __vehicleId: Int
            if (bundle.containsKey("vehicle_id")) {
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                // A missing id throws instead of defaulting, because the constructor has no
                // fallback value for it.
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleName: String?
            if (bundle.containsKey("vehicle_name")) {
                __vehicleName = bundle.getString("vehicle_name")
            } else {
                __vehicleName = null
            }
            val __vehicleVinOrSn: String?
            if (bundle.containsKey("vehicle_vin_or_sn")) {
                __vehicleVinOrSn = bundle.getString("vehicle_vin_or_sn")
            } else {
                __vehicleVinOrSn = null
            }
            val __saveOnInit: Boolean
            if (bundle.containsKey("save_on_init")) {
                __saveOnInit = bundle.getBoolean("save_on_init")
            } else {
                // An absent key gives false, the same as the constructor default, so callers that
                // never set it get no save on init.
                __saveOnInit = false
            }
            return VehicleInfoDetailsFormFragmentArgs(
                __vehicleId, __vehicleName, __vehicleVinOrSn,
                __saveOnInit
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleInfoDetailsFormFragmentArgs {
            val __vehicleId: Int?
            if (savedStateHandle.contains("vehicle_id")) {
                // A SavedStateHandle can map a present key to null, so the non-nullable id is
                // checked after lookup. For example, vehicle_id mapped to null throws here, while
                // the String arguments simply accept null.
                __vehicleId = savedStateHandle["vehicle_id"]
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleName: String?
            if (savedStateHandle.contains("vehicle_name")) {
                __vehicleName = savedStateHandle["vehicle_name"]
            } else {
                __vehicleName = null
            }
            val __vehicleVinOrSn: String?
            if (savedStateHandle.contains("vehicle_vin_or_sn")) {
                __vehicleVinOrSn = savedStateHandle["vehicle_vin_or_sn"]
            } else {
                __vehicleVinOrSn = null
            }
            val __saveOnInit: Boolean?
            if (savedStateHandle.contains("save_on_init")) {
                // If save_on_init is present but null, reading throws, while an absent key yields
                // false.
                __saveOnInit = savedStateHandle["save_on_init"]
                if (__saveOnInit == null) {
                    throw IllegalArgumentException("Argument \"save_on_init\" of type boolean does not support null values")
                }
            } else {
                __saveOnInit = false
            }
            return VehicleInfoDetailsFormFragmentArgs(
                __vehicleId, __vehicleName,
                __vehicleVinOrSn, __saveOnInit
            )
        }
    }
}

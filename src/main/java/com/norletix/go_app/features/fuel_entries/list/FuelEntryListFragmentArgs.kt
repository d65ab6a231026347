/*
 * Holds the vehicleId argument for the fuel-entry list screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "vehicleId". A missing key in either source gives -1, the
 * same value as the constructor default.
 */
package com.norletix.go_app.features.fuel_entries.list

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class FuelEntryListFragmentArgs(
    val vehicleId: Int = -1
) : NavArgs {

    /**
     * Always writes vehicleId, even -1, so fromBundle reads it back unchanged.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vehicleId", this.vehicleId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("vehicleId", this.vehicleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelEntryListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = FuelEntryListFragmentArgs::class.java.classLoader
            val __vehicleId : Int
            if (bundle.containsKey("vehicleId")) {
                __vehicleId = bundle.getInt("vehicleId")
            } else {
                __vehicleId = -1
            }
            return FuelEntryListFragmentArgs(__vehicleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FuelEntryListFragmentArgs {
            val __vehicleId : Int?
            if (savedStateHandle.contains("vehicleId")) {
                __vehicleId = savedStateHandle["vehicleId"]
                // A key that is present but holds null is rejected, because vehicleId is a
                // non-null Int.
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicleId\" of type integer does not support null values")
                }
            } else {
                __vehicleId = -1
            }
            return FuelEntryListFragmentArgs(__vehicleId)
        }
    }
}

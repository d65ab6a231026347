/*
 * Holds a single integer navigation argument under the key "vehicle_id" and converts it to and
 * from a Bundle and a SavedStateHandle. Both readers use -1 when the key is missing, which is also
 * the constructor default. As a result, calling toBundle and then fromBundle gives back an equal
 * value.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopServiceInstructionsFragmentArgs(
    val vehicleId: Int = -1,
) : NavArgs {


    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vehicle_id", this.vehicleId)
        return result
    }


    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["vehicle_id"] = this.vehicleId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopServiceInstructionsFragmentArgs {
            // This sets the class loader on the bundle that was passed in before any value is read
            // from it.
            bundle.classLoader = ShopServiceInstructionsFragmentArgs::class.java.classLoader
            val __vehicleId: Int
            if (bundle.containsKey("vehicle_id")) {
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                // A missing key gives -1, so an empty Bundle produces
                // ShopServiceInstructionsFragmentArgs(-1).
                __vehicleId = -1
            }
            return ShopServiceInstructionsFragmentArgs(__vehicleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopServiceInstructionsFragmentArgs {
            val __vehicleId: Int?
            if (savedStateHandle.contains("vehicle_id")) {
                __vehicleId = savedStateHandle["vehicle_id"]
                // If the key is present but holds null, this throws instead of using -1. Only a
                // missing key gets the default.
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
                }
            } else {
                __vehicleId = -1
            }
            return ShopServiceInstructionsFragmentArgs(__vehicleId)
        }
    }
}

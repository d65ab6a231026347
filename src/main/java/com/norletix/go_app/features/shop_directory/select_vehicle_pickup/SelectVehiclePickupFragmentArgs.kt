/*
 * Carries the one required navigation argument, shopId, and converts it to and from a Bundle or a
 * SavedStateHandle under the same "shopId" key, so either form round-trips into an equal instance.
 * There is no default value: both readers throw IllegalArgumentException when the key is absent.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectVehiclePickupFragmentArgs(
    val shopId: Int
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle =  Bundle()
        bundle.putInt("shopId", shopId)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle =  SavedStateHandle()
        savedStateHandle.set("shopId", shopId)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectVehiclePickupFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = SelectVehiclePickupFragmentArgs::class.java.classLoader
            val __shopId : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, so
            // without it an absent argument would quietly become shopId 0.
            if (bundle.containsKey("shopId")) {
                __shopId = bundle.getInt("shopId")
            } else {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return SelectVehiclePickupFragmentArgs(__shopId)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectVehiclePickupFragmentArgs {
            // Declared nullable because the handle's get returns Int?; the null check below
            // narrows it to Int for the constructor.
            val __shopId : Int?
            if (savedStateHandle.contains("shopId")) {
                __shopId = savedStateHandle["shopId"]
                // The key can be present but hold null, which an Int argument cannot accept.
                if (__shopId == null) {
                    throw IllegalArgumentException("Argument \"shopId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return SelectVehiclePickupFragmentArgs(__shopId)
        }
    }
}

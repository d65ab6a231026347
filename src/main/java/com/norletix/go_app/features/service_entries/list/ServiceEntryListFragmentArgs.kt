/*
 * Holds the one required vehicle id for the service entry list screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "vehicle_id". Both from-methods throw
 * IllegalArgumentException instead of inventing a value when that key is absent.
 */
package com.norletix.go_app.features.service_entries.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ServiceEntryListFragmentArgs(
    val vehicleId: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vehicle_id", this.vehicleId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("vehicle_id", this.vehicleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceEntryListFragmentArgs {
            bundle.classLoader = ServiceEntryListFragmentArgs::class.java.classLoader
            val __vehicleId : Int
            if (bundle.containsKey("vehicle_id")) {
                // The containsKey check is needed because getInt returns 0 for a missing key,
                // which would be indistinguishable from a real id of 0.
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            return ServiceEntryListFragmentArgs(__vehicleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceEntryListFragmentArgs {
            val __vehicleId : Int?
            if (savedStateHandle.contains("vehicle_id")) {
                __vehicleId = savedStateHandle["vehicle_id"]
                // The key can be present with a null value, and an Int argument cannot hold null,
                // so this case is rejected separately from a missing key.
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the nullable local pass as the non-null vehicleId.
            return ServiceEntryListFragmentArgs(__vehicleId)
        }
    }
}

/*
 * Holds the single vehicle_id navigation argument and moves it to and from a Bundle or a
 * SavedStateHandle under that same key. A missing key is read as -1, which matches the constructor
 * default.
 */
package com.norletix.go_app.features.service_reminders.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ServiceRemindersListFragmentV2Args(
    val vehicleId: Int = -1
) : NavArgs {
    @Suppress("DEPRECATION")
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
        fun fromBundle(bundle: Bundle): ServiceRemindersListFragmentV2Args {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ServiceRemindersListFragmentV2Args::class.java.classLoader
            val __vehicleId : Int
            // If the key is absent, the result is -1 rather than an error.
            if (bundle.containsKey("vehicle_id")) {
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                __vehicleId = -1
            }
            return ServiceRemindersListFragmentV2Args(__vehicleId)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ServiceRemindersListFragmentV2Args {
            val __vehicleId : Int?
            if (savedStateHandle.contains("vehicle_id")) {
                __vehicleId = savedStateHandle["vehicle_id"]
                // A key that is present but holds null is rejected instead of being turned into
                // -1, since vehicleId is a non-null Int.
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
                }
            } else {
                __vehicleId = -1
            }
            return ServiceRemindersListFragmentV2Args(__vehicleId)
        }
    }
}

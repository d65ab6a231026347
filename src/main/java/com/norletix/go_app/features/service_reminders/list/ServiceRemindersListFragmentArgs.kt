/*
 * Carries the vehicleId navigation argument for the service reminders list screen and converts it
 * to and from a Bundle or SavedStateHandle under the key "vehicle_id". When the key is absent,
 * both read paths return -1, the same as the constructor default.
 */
package com.norletix.go_app.features.service_reminders.list

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class ServiceRemindersListFragmentArgs(
    val vehicleId: Int = -1,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        it.putInt("vehicle_id", this.vehicleId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["vehicle_id"] = this.vehicleId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceRemindersListFragmentArgs {
            bundle.setClassLoader(ServiceRemindersListFragmentArgs::class.java.classLoader)
            // Uses containsKey so that a missing key gives -1 rather than whatever getInt returns
            // for an absent key.
            val vehicleId = if (bundle.containsKey("vehicle_id")) bundle.getInt("vehicle_id") else -1
            return ServiceRemindersListFragmentArgs(vehicleId = vehicleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ServiceRemindersListFragmentArgs {
            val vehicleId = if (savedStateHandle.contains("vehicle_id")) {
                // A key that is present but holds null throws, while an absent key quietly becomes
                // -1.
                savedStateHandle.get<Int>("vehicle_id")
                    ?: throw IllegalArgumentException(
                        "Argument \"vehicle_id\" of type integer does not support null values"
                    )
            } else {
                -1
            }
            return ServiceRemindersListFragmentArgs(vehicleId = vehicleId)
        }
    }
}

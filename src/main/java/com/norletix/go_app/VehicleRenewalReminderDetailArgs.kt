/*
 * Wraps a single integer reminder id as navigation arguments, stored under the key
 * "vehicle_renewal_reminder_id" in either a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is absent, and the handle reader also throws when the key
 * holds null.
 */
package com.norletix.go_app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleRenewalReminderDetailArgs(
    val vehicleRenewalReminderId: Int,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putInt("vehicle_renewal_reminder_id", vehicleRenewalReminderId)
    }

    fun toSavedStateHandle() = SavedStateHandle().also { handle ->
        handle["vehicle_renewal_reminder_id"] = vehicleRenewalReminderId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleRenewalReminderDetailArgs {
            bundle.setClassLoader(VehicleRenewalReminderDetailArgs::class.java.classLoader)
            return VehicleRenewalReminderDetailArgs(
                vehicleRenewalReminderId = if (bundle.containsKey("vehicle_renewal_reminder_id")) {
                    // getInt returns 0 for an absent key, so the containsKey check above is what
                    // separates a missing id from a stored 0.
                    bundle.getInt("vehicle_renewal_reminder_id")
                } else {
                    throw IllegalArgumentException("Required argument \"vehicle_renewal_reminder_id\" is missing and does not have an android:defaultValue")
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            VehicleRenewalReminderDetailArgs(
                vehicleRenewalReminderId = if (savedStateHandle.contains("vehicle_renewal_reminder_id")) {
                    // The value is read as the Int constructor parameter, so a stored null is
                    // turned into the exception below.
                    savedStateHandle["vehicle_renewal_reminder_id"]
                        ?: throw IllegalArgumentException("Argument \"vehicle_renewal_reminder_id\" of type integer does not support null values")
                } else {
                    throw IllegalArgumentException("Required argument \"vehicle_renewal_reminder_id\" is missing and does not have an android:defaultValue")
                }
            )
    }
}

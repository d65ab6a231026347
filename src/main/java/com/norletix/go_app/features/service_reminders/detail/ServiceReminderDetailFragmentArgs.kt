/*
 * Converts the arguments of a service reminder detail screen between a typed value and either a
 * Bundle or a SavedStateHandle. The two writers store four entries under fixed string keys, and
 * fromBundle and fromSavedStateHandle read the same keys back, so a key renamed in one writer must
 * also change in its matching reader. Both readers require the reminder id, vehicle id and vehicle
 * name keys and throw IllegalArgumentException when one is absent. A missing viewComments key
 * falls back to false. No state is shared, and each call builds a new container or instance.
 */
package com.norletix.go_app.features.service_reminders.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * When the viewComments key is absent, both readers supply the same false default that this
 * constructor uses.
 */
data class ServiceReminderDetailFragmentArgs(
    val serviceReminderId: Int,
    val vehicleId: Int,
    val vehicleName: String?,
    val viewComments: Boolean = false
) : NavArgs {
    // Explicit write methods
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("service_reminder_id", this.serviceReminderId)
        result.putInt("vehicle_id", this.vehicleId)
        // A null vehicleName is still stored under its key, so containsKey in fromBundle passes
        // and the null is read back.
        result.putString("vehicle_name", this.vehicleName)
        result.putBoolean("viewComments", this.viewComments)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["service_reminder_id"] = this.serviceReminderId
        result["vehicle_id"] = this.vehicleId
        result["vehicle_name"] = this.vehicleName
        result["viewComments"] = this.viewComments
        return result
    }

    companion object {
        // Explicit read methods
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceReminderDetailFragmentArgs {
            // The class loader is set before any value is read, so later reads use this class's
            // loader.
            bundle.setClassLoader(ServiceReminderDetailFragmentArgs::class.java.classLoader)
            val __serviceReminderId : Int
            if (bundle.containsKey("service_reminder_id")) {
                // getInt would return 0 for a missing key, so the containsKey check is what turns
                // an absent id into an error instead of a silent id of 0.
                __serviceReminderId = bundle.getInt("service_reminder_id")
            } else {
                throw IllegalArgumentException("Required argument \"service_reminder_id\" is missing and does not have an android:defaultValue")
            }

            val __vehicleId : Int
            if (bundle.containsKey("vehicle_id")) {
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }

            val __vehicleName : String?
            if (bundle.containsKey("vehicle_name")) {
                // The key must be present, but its value may be null, which matches the nullable
                // field.
                __vehicleName = bundle.getString("vehicle_name")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
            }

            val __viewComments : Boolean
            if (bundle.containsKey("viewComments")) {
                __viewComments = bundle.getBoolean("viewComments")
            } else {
                // For example, a bundle holding only the three required keys yields viewComments =
                // false.
                __viewComments = false
            }

            return ServiceReminderDetailFragmentArgs(__serviceReminderId, __vehicleId, __vehicleName, __viewComments)
        }

        // Explicit read methods
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceReminderDetailFragmentArgs {
            val __serviceReminderId : Int?
            if (savedStateHandle.contains("service_reminder_id")) {
                __serviceReminderId = savedStateHandle["service_reminder_id"]
                // A SavedStateHandle can hold an explicit null under a present key. This method
                // rejects that for the integer and boolean fields but accepts it for vehicleName.
                if (__serviceReminderId == null) {
                    throw IllegalArgumentException("Argument \"service_reminder_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"service_reminder_id\" is missing and does not have an android:defaultValue")
            }

            val __vehicleId : Int?
            if (savedStateHandle.contains("vehicle_id")) {
                __vehicleId = savedStateHandle["vehicle_id"]
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }

            val __vehicleName : String?
            if (savedStateHandle.contains("vehicle_name")) {
                // Unlike the integer fields, a stored null here passes through unchanged.
                __vehicleName = savedStateHandle["vehicle_name"]
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
            }

            val __viewComments : Boolean?
            if (savedStateHandle.contains("viewComments")) {
                __viewComments = savedStateHandle["viewComments"]
                if (__viewComments == null) {
                    throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
                }
            } else {
                // An absent key gives false, but a present key with a null value throws above.
                __viewComments = false
            }

            return ServiceReminderDetailFragmentArgs(__serviceReminderId, __vehicleId, __vehicleName, __viewComments)
        }
    }
}

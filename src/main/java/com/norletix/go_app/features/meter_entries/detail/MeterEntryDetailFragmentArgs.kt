/*
 * Carries the four navigation arguments of the meter entry detail screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both conversion pairs use the same four string keys, so a
 * key renamed in one method must be renamed in all four. Every key is required on the way in, even
 * for the nullable date and vehicle name, and a missing key throws IllegalArgumentException.
 */
package com.norletix.go_app.features.meter_entries.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MeterEntryDetailFragmentArgs(
    val meterEntryId: Int,
    val meterEntryDate: String?,
    val vehicleId: Int,
    val vehicleName: String?
) : NavArgs {
    /**
     * All four keys are always written, null strings included, so fromBundle finds every required
     * key in a bundle built here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("meter_entry_id", meterEntryId)
        result.putString("meter_entry_date", meterEntryDate)
        result.putInt("vehicle_id", vehicleId)
        result.putString("vehicle_name", vehicleName)
        return result
    }

    /**
     * Stores the same keys as toBundle, so fromSavedStateHandle can read back a handle built here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("meter_entry_id", meterEntryId)
        result.set("meter_entry_date", meterEntryDate)
        result.set("vehicle_id", vehicleId)
        result.set("vehicle_name", vehicleName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeterEntryDetailFragmentArgs {
            // The bundle is pointed at this class's loader before reading, so any parcelled
            // contents are resolved with the app's classes.
            bundle.classLoader = MeterEntryDetailFragmentArgs::class.java.classLoader
            val __meterEntryId : Int
            if (bundle.containsKey("meter_entry_id")) {
                // Bundle.getInt yields 0 rather than failing when the key holds a value that is
                // not an int, so only a missing key is rejected here.
                __meterEntryId = bundle.getInt("meter_entry_id")
            } else {
                throw IllegalArgumentException("Required argument \"meter_entry_id\" is missing and does not have an android:defaultValue")
            }
            val __meterEntryDate : String?
            if (bundle.containsKey("meter_entry_date")) {
                // A key that is present but holds null is accepted and gives a null date; only a
                // missing key throws.
                __meterEntryDate = bundle.getString("meter_entry_date")
            } else {
                throw IllegalArgumentException("Required argument \"meter_entry_date\" is missing and does not have an android:defaultValue")
            }
            val __vehicleId : Int
            if (bundle.containsKey("vehicle_id")) {
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleName : String?
            if (bundle.containsKey("vehicle_name")) {
                __vehicleName = bundle.getString("vehicle_name")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
            }
            return MeterEntryDetailFragmentArgs(__meterEntryId, __meterEntryDate, __vehicleId,
                __vehicleName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            MeterEntryDetailFragmentArgs {
            // The value is read as Int? because the handle can hold null under a key that is
            // present.
            val __meterEntryId : Int?
            if (savedStateHandle.contains("meter_entry_id")) {
                __meterEntryId = savedStateHandle["meter_entry_id"]
                // Unlike the string arguments, a stored null for an integer argument is rejected;
                // after this check the value is smart-cast to Int for the constructor.
                if (__meterEntryId == null) {
                    throw IllegalArgumentException("Argument \"meter_entry_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meter_entry_id\" is missing and does not have an android:defaultValue")
            }
            val __meterEntryDate : String?
            if (savedStateHandle.contains("meter_entry_date")) {
                __meterEntryDate = savedStateHandle["meter_entry_date"]
            } else {
                throw IllegalArgumentException("Required argument \"meter_entry_date\" is missing and does not have an android:defaultValue")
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
                // As with the date, a null stored under this key is kept as a null vehicle name.
                __vehicleName = savedStateHandle["vehicle_name"]
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
            }
            return MeterEntryDetailFragmentArgs(__meterEntryId, __meterEntryDate, __vehicleId,
                __vehicleName)
        }
    }
}

/*
 * Carries the three navigation arguments of the fuel entry detail screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the same three string keys. A missing
 * key falls back to the constructor defaults of -1, null and false, so any key may be omitted.
 */
package com.norletix.go_app.features.fuel_entries.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * When no id is supplied, fuelEntryId defaults to -1.
 */
data class FuelEntryDetailFragmentArgs(
    val fuelEntryId: Int = -1,
    val fuelEntryDate: String? = null,
    val viewComments: Boolean = false
) : NavArgs {
    /**
     * All three keys are written even when they hold defaults, so a round trip through fromBundle
     * returns equal args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("fuel_entry_id", this.fuelEntryId)
        result.putString("fuel_entry_date", this.fuelEntryDate)
        result.putBoolean("viewComments", this.viewComments)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fuel_entry_id", this.fuelEntryId)
        result.set("fuel_entry_date", this.fuelEntryDate)
        result.set("viewComments", this.viewComments)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelEntryDetailFragmentArgs {
            // The class loader is set before reading, so values are unparcelled with this class's
            // loader.
            bundle.classLoader = FuelEntryDetailFragmentArgs::class.java.classLoader
            val fuelEntryId: Int
            // Checking for the key separates an absent argument, which takes the default, from a
            // stored one.
            if (bundle.containsKey("fuel_entry_id")) {
                fuelEntryId = bundle.getInt("fuel_entry_id")
            } else {
                fuelEntryId = -1
            }

            val fuelEntryDate: String?
            if (bundle.containsKey("fuel_entry_date")) {
                fuelEntryDate = bundle.getString("fuel_entry_date")
            } else {
                fuelEntryDate = null
            }

            val viewComments: Boolean
            if (bundle.containsKey("viewComments")) {
                viewComments = bundle.getBoolean("viewComments")
            } else {
                viewComments = false
            }

            return FuelEntryDetailFragmentArgs(fuelEntryId, fuelEntryDate, viewComments)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FuelEntryDetailFragmentArgs {
            val fuelEntryId: Int
            if (savedStateHandle.contains("fuel_entry_id")) {
                // A key stored with an explicit null throws IllegalArgumentException for the id
                // and for viewComments. The date, by contrast, accepts null.
                val fuelEntryIdValue = savedStateHandle.get<Int>("fuel_entry_id")
                    ?: throw IllegalArgumentException("Argument \"fuel_entry_id\" of type integer does not support null values")
                fuelEntryId = fuelEntryIdValue
            } else {
                fuelEntryId = -1
            }

            val fuelEntryDate: String?
            if (savedStateHandle.contains("fuel_entry_date")) {
                // A stored null date stays null, the same as a missing key.
                fuelEntryDate = savedStateHandle.get<String>("fuel_entry_date")
            } else {
                fuelEntryDate = null
            }

            val viewComments: Boolean
            if (savedStateHandle.contains("viewComments")) {
                val viewCommentsValue = savedStateHandle.get<Boolean>("viewComments")
                    ?: throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
                viewComments = viewCommentsValue
            } else {
                viewComments = false
            }

            return FuelEntryDetailFragmentArgs(fuelEntryId, fuelEntryDate, viewComments)
        }
    }
}

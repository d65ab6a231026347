/*
 * Carries the two integer ids a tire form screen needs as navigation arguments, stored under the
 * keys "vehicle_id" and "tire_id". The instance methods write both values into a Bundle or
 * SavedStateHandle, and the companion functions read them back, so the key strings must stay
 * identical on both sides. Reading fails with IllegalArgumentException when either key is absent,
 * because neither argument has a default value.
 */
package com.norletix.go_app.features.tires.presentation.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TireFormFragmentArgs(
    val vehicleId: Int,
    val tireId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vehicle_id", this.vehicleId)
        result.putInt("tire_id", this.tireId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("vehicle_id", this.vehicleId)
        result.set("tire_id", this.tireId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TireFormFragmentArgs {
            bundle.classLoader = TireFormFragmentArgs::class.java.classLoader
            // The presence check is needed because getInt returns 0 for a missing key, so without
            // it a missing vehicle_id would silently become id 0.
            if (!bundle.containsKey("vehicle_id")) {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            val vehicleId = bundle.getInt("vehicle_id")
            // The throw gives this branch the type Nothing, so the else branch always supplies the
            // returned value.
            return if (!bundle.containsKey("tire_id")) {
                throw IllegalArgumentException("Required argument \"tire_id\" is missing and does not have an android:defaultValue")
            } else {
                TireFormFragmentArgs(vehicleId, bundle.getInt("tire_id"))
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TireFormFragmentArgs {
            // contains only shows that the key exists; get can still return null when null was
            // stored there, which the check below rejects.
            val vehicleId: Int? = if (!savedStateHandle.contains("vehicle_id")) {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            } else {
                // Get the vehicle_id argument from the saved state handle.
                savedStateHandle.get<Int>("vehicle_id")
            }
            // After this check vehicleId is smart-cast to a non-null Int, which the constructor
            // requires.
            if (vehicleId == null) {
                throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
            }
            val tireId: Int? = if (!savedStateHandle.contains("tire_id")) {
                throw IllegalArgumentException("Required argument \"tire_id\" is missing and does not have an android:defaultValue")
            } else {
                // Get the tire_id argument from the saved state handle.
                savedStateHandle.get<Int>("tire_id")
            }
            if (tireId == null) {
                throw IllegalArgumentException("Argument \"tire_id\" of type integer does not support null values")
            }
            return TireFormFragmentArgs(vehicleId, tireId = tireId)
        }
    }
}

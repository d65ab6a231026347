/*
 * Converts the required card_id argument between a Bundle or SavedStateHandle and a typed object.
 * Both read paths throw IllegalArgumentException when the key is absent, and the handle path also
 * throws when the key holds null.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ApprovedVehiclesFragmentArgs(
    val cardId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key card_id must match the one ApprovedVehiclesScreenViewModel reads from its
        // SavedStateHandle.
        result.putInt("card_id", this.cardId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("card_id", this.cardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApprovedVehiclesFragmentArgs {
            bundle.classLoader = ApprovedVehiclesFragmentArgs::class.java.classLoader
            val __cardId : Int
            // getInt returns 0 for a missing key, so presence is checked first to fail loudly
            // instead of silently passing 0.
            if (bundle.containsKey("card_id")) {
                __cardId = bundle.getInt("card_id")
            } else {
                throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
            }
            return ApprovedVehiclesFragmentArgs(__cardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ApprovedVehiclesFragmentArgs {
            val __cardId : Int?
            if (savedStateHandle.contains("card_id")) {
                __cardId = savedStateHandle["card_id"]
                // A handle can hold the key with a null value, so this second check is needed; it
                // also lets __cardId smart-cast to Int at the return.
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"card_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
            }
            return ApprovedVehiclesFragmentArgs(__cardId)
        }
    }
}

/*
 * Carries the single navigation argument of the inspection form screen and converts it to and from
 * a Bundle or a SavedStateHandle, both under the key from_home_screen. A missing key reads back as
 * false on either path. Only the SavedStateHandle path rejects a key that is present but null.
 */
package com.norletix.go_app.features.inspections.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InspectionFormFragmentArgs(
    val fromHomeScreen: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("from_home_screen", this.fromHomeScreen)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("from_home_screen", this.fromHomeScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InspectionFormFragmentArgs {
            // Sets the class loader before reading, so any values in the bundle are unparcelled
            // with this app's classes.
            bundle.classLoader = InspectionFormFragmentArgs::class.java.classLoader
            val fromHomeScreen: Boolean
            fromHomeScreen = if (bundle.containsKey("from_home_screen")) {
                bundle.getBoolean("from_home_screen")
            } else {
                false
            }
            return InspectionFormFragmentArgs(fromHomeScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InspectionFormFragmentArgs {
            val fromHomeScreen: Boolean
            fromHomeScreen = if (savedStateHandle.contains("from_home_screen")) {
                val fromHomeScreenValue: Boolean? = savedStateHandle["from_home_screen"]
                // A Boolean stored as null cannot become the non-null property, so the argument is
                // refused instead of defaulting to false.
                if (fromHomeScreenValue == null) {
                    throw IllegalArgumentException("Argument \"from_home_screen\" of type boolean does not support null values")
                }
                fromHomeScreenValue
            } else {
                false
            }
            return InspectionFormFragmentArgs(fromHomeScreen)
        }
    }
}

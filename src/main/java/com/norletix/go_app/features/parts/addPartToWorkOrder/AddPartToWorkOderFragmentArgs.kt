/*
 * Carries the two integer navigation arguments, partId and partLocationId, and converts them to
 * and from a Bundle or a SavedStateHandle. Both directions use the same literal keys, so a value
 * written by toBundle or toSavedStateHandle is read back unchanged by the matching factory; for
 * example, (5, 12) round-trips to (5, 12). Each factory rejects a missing key with
 * IllegalArgumentException, so neither argument has a fallback value.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AddPartToWorkOderFragmentArgs(
    public val partId: Int,
    public val partLocationId: Int,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putInt("partLocationId", this.partLocationId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("partId", this.partId)
        result.set("partLocationId", this.partLocationId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddPartToWorkOderFragmentArgs {
            // Sets the class loader before the first read, which is when a Bundle unparcels its
            // contents.
            bundle.classLoader = AddPartToWorkOderFragmentArgs::class.java.classLoader
            val __partId : Int
            if (bundle.containsKey("partId")) {
                // containsKey checks only presence; if the stored value is not an int, getInt
                // returns 0 instead of failing.
                __partId = bundle.getInt("partId")
            } else {
                throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
            }
            val __partLocationId : Int
            if (bundle.containsKey("partLocationId")) {
                __partLocationId = bundle.getInt("partLocationId")
            } else {
                throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
            }
            return AddPartToWorkOderFragmentArgs(__partId, __partLocationId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPartToWorkOderFragmentArgs {
            val __partId : Int?
            if (savedStateHandle.contains("partId")) {
                // Unlike the Bundle path, a present key here can hold an explicit null, which the
                // next check turns into an exception.
                __partId = savedStateHandle["partId"]
                if (__partId == null) {
                    throw IllegalArgumentException("Argument \"partId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
            }
            val __partLocationId : Int?
            if (savedStateHandle.contains("partLocationId")) {
                __partLocationId = savedStateHandle["partLocationId"]
                if (__partLocationId == null) {
                    throw IllegalArgumentException("Argument \"partLocationId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values were present and non-null, so the Int? locals
            // smart-cast to Int.
            return AddPartToWorkOderFragmentArgs(__partId, __partLocationId)
        }
    }
}

/*
 * Holds the two integer navigation arguments of the part work order form and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "partId" and "partLocationId". Writing always
 * stores both keys. Reading maps an absent key to -1, so -1 consistently stands for an argument
 * that was not supplied. The SavedStateHandle reader also rejects a key that is present but holds
 * null, which a Bundle read by getInt cannot express.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PartWorkOrderFormFragmentArgs(
        val partId: Int = -1,
        val partLocationId: Int = -1,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putInt("partLocationId", this.partLocationId)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("partId", this.partId)
        result.set("partLocationId", this.partLocationId)
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromBundle(bundle: Bundle): PartWorkOrderFormFragmentArgs {
            bundle.classLoader = PartWorkOrderFormFragmentArgs::class.java.classLoader
            val __partId : Int
            // Checking containsKey first matters because getInt alone would return 0 for a missing
            // key, not -1.
            if (bundle.containsKey("partId")) {
                __partId = bundle.getInt("partId")
            } else {
                __partId = -1
            }
            val __partLocationId : Int
            if (bundle.containsKey("partLocationId")) {
                __partLocationId = bundle.getInt("partLocationId")
            } else {
                __partLocationId = -1
            }
            return PartWorkOrderFormFragmentArgs(__partId, __partLocationId)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartWorkOrderFormFragmentArgs {
            // Nullable because the handle's get returns a nullable value even for a key that
            // contains reports as present.
            val __partId : Int?
            if (savedStateHandle.contains("partId")) {
                __partId = savedStateHandle["partId"]
                if (__partId == null) {
                    // A key stored with an explicit null passes the contains check, so it is
                    // rejected here instead of being turned into -1.
                    throw IllegalArgumentException("Argument \"partId\" of type integer does not support null values")
                }
            } else {
                __partId = -1
            }
            val __partLocationId : Int?
            if (savedStateHandle.contains("partLocationId")) {
                __partLocationId = savedStateHandle["partLocationId"]
                if (__partLocationId == null) {
                    throw IllegalArgumentException("Argument \"partLocationId\" of type integer does not support null values")
                }
            } else {
                __partLocationId = -1
            }
            return PartWorkOrderFormFragmentArgs(__partId, __partLocationId)
        }
    }
}

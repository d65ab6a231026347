/*
 * Carries the three required navigation arguments for the submitted inspection item detail screen
 * and converts them to and from a Bundle or a SavedStateHandle. All four conversions use the same
 * three string keys, so toBundle pairs with fromBundle and toSavedStateHandle pairs with
 * fromSavedStateHandle. Neither reader has defaults: a missing key, or a null value in the handle,
 * throws IllegalArgumentException, so a partly filled object is never built.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubmittedInspectionFormDetailItemFragmentArgs(
    public val inspectionFormId: Int,
    public val inspectionItemId: Long,
    public val vehicleId: Int,
) : NavArgs {
    /**
     * The item id is written with putLong and the two other ids with putInt, matching the getters
     * in fromBundle, so changing a field's type means changing both sides.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("inspection_form_id", this.inspectionFormId)
        result.putLong("inspection_item_id", this.inspectionItemId)
        result.putInt("vehicle_id", this.vehicleId)
        return result
    }

    /**
     * Stores the values under the same keys as toBundle, so fromSavedStateHandle can read them
     * back as Int, Long and Int.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("inspection_form_id", this.inspectionFormId)
        result.set("inspection_item_id", this.inspectionItemId)
        result.set("vehicle_id", this.vehicleId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SubmittedInspectionFormDetailItemFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = SubmittedInspectionFormDetailItemFragmentArgs::class.java.classLoader
            val __inspectionFormId : Int
            // The key is checked first because getInt returns 0 for an absent key, and that could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("inspection_form_id")) {
                __inspectionFormId = bundle.getInt("inspection_form_id")
            } else {
                throw IllegalArgumentException("Required argument \"inspection_form_id\" is missing and does not have an android:defaultValue")
            }
            val __inspectionItemId : Long
            if (bundle.containsKey("inspection_item_id")) {
                __inspectionItemId = bundle.getLong("inspection_item_id")
            } else {
                throw IllegalArgumentException("Required argument \"inspection_item_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleId : Int
            if (bundle.containsKey("vehicle_id")) {
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys are present; otherwise the first missing key,
            // checked in the order form, item, vehicle, decides the exception message.
            return SubmittedInspectionFormDetailItemFragmentArgs(__inspectionFormId, __inspectionItemId, __vehicleId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SubmittedInspectionFormDetailItemFragmentArgs {
            // Nullable because reading from a SavedStateHandle yields a nullable value; a key that
            // is present but holds null throws its own message, separate from the missing-key
            // case.
            val __inspectionFormId : Int?
            if (savedStateHandle.contains("inspection_form_id")) {
                __inspectionFormId = savedStateHandle["inspection_form_id"]
                if (__inspectionFormId == null) {
                    throw IllegalArgumentException("Argument \"inspection_form_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inspection_form_id\" is missing and does not have an android:defaultValue")
            }
            val __inspectionItemId : Long?
            if (savedStateHandle.contains("inspection_item_id")) {
                __inspectionItemId = savedStateHandle["inspection_item_id"]
                if (__inspectionItemId == null) {
                    throw IllegalArgumentException("Argument \"inspection_item_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inspection_item_id\" is missing and does not have an android:defaultValue")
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
            // The earlier null checks let these nullable locals be passed as the non-null
            // constructor parameters.
            return SubmittedInspectionFormDetailItemFragmentArgs(__inspectionFormId, __inspectionItemId, __vehicleId)
        }
    }
}

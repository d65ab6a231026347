/*
 * Carries one required integer, the inspection form id, between navigation destinations. It stores
 * the value under the key inspection_form_id in either a Bundle or a SavedStateHandle, and reads
 * it back from either one. The write methods and the read methods must use that same key. When the
 * key is absent, a reader throws IllegalArgumentException instead of falling back to a default.
 */
package com.norletix.go_app.features.inspections.side_nav

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectInspectionFormVehicleFragmentArgs(
    public val inspectionFormId: Int,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("inspection_form_id", this.inspectionFormId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["inspection_form_id"] = this.inspectionFormId
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SelectInspectionFormVehicleFragmentArgs {
            // Sets the bundle's class loader to this class's loader before anything is read from
            // it.
            bundle.classLoader = SelectInspectionFormVehicleFragmentArgs::class.java.classLoader
            val __inspectionFormId : Int
            if (bundle.containsKey("inspection_form_id")) {
                __inspectionFormId = bundle.getInt("inspection_form_id")
            } else {
                throw IllegalArgumentException("Required argument \"inspection_form_id\" is missing and does not have an android:defaultValue")
            }
            return SelectInspectionFormVehicleFragmentArgs(__inspectionFormId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectInspectionFormVehicleFragmentArgs {
            val __inspectionFormId : Int?
            if (savedStateHandle.contains("inspection_form_id")) {
                __inspectionFormId = savedStateHandle["inspection_form_id"]
                // A key that is present but holds null is rejected, because the id is a non-null
                // Int. For example, a handle holding inspection_form_id = null throws here and
                // never reaches the constructor.
                if (__inspectionFormId == null) {
                    throw IllegalArgumentException("Argument \"inspection_form_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inspection_form_id\" is missing and does not have an android:defaultValue")
            }
            return SelectInspectionFormVehicleFragmentArgs(__inspectionFormId)
        }
    }
}

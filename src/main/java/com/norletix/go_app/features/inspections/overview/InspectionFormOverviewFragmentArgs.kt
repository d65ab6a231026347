/*
 * Holds the four navigation arguments of the inspection form overview screen and converts them to
 * and from a Bundle and a SavedStateHandle. Both writers store each field under the same four
 * string keys that the two companion readers look up, so renaming a key on one side only makes the
 * required ids fail to read. The two ids are required, while fromGlobalList falls back to false
 * and action falls back to null when their keys are absent.
 */
package com.norletix.go_app.features.inspections.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InspectionFormOverviewFragmentArgs(
  val inspectionFormId: Int,
  val vehicleId: Int,
  val fromGlobalList: Boolean = false,
  val action: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("inspection_form_id", this.inspectionFormId)
    result.putInt("vehicle_id", this.vehicleId)
    result.putBoolean("from_global_list", this.fromGlobalList)
    // The key is written even when action is null, so a later read finds the key and gets null
    // from getString, which matches the absent-key default.
    result.putString("action", this.action)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("inspection_form_id", this.inspectionFormId)
    result.set("vehicle_id", this.vehicleId)
    result.set("from_global_list", this.fromGlobalList)
    result.set("action", this.action)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InspectionFormOverviewFragmentArgs {
      // The class loader is set before any read so that Bundle can resolve any parcelled contents.
      bundle.setClassLoader(InspectionFormOverviewFragmentArgs::class.java.getClassLoader())
      val __inspectionFormId : Int
      // A missing id key throws instead of taking a default; for example, a bundle holding only
      // vehicle_id=9 fails here.
      if (bundle.containsKey("inspection_form_id")) {
        __inspectionFormId = bundle.getInt("inspection_form_id")
      } else {
        throw IllegalArgumentException("Required argument \"inspection_form_id\" is missing and does not have an android:defaultValue")
      }
      val __vehicleId : Int
      if (bundle.containsKey("vehicle_id")) {
        __vehicleId = bundle.getInt("vehicle_id")
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
      }
      val __fromGlobalList : Boolean
      // With only inspection_form_id=5 and vehicle_id=9 present, this branch and the action branch
      // give false and null, which yields (5, 9, false, null).
      if (bundle.containsKey("from_global_list")) {
        __fromGlobalList = bundle.getBoolean("from_global_list")
      } else {
        __fromGlobalList = false
      }
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
      } else {
        __action = null
      }
      return InspectionFormOverviewFragmentArgs(__inspectionFormId, __vehicleId, __fromGlobalList,
          __action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InspectionFormOverviewFragmentArgs {
      val __inspectionFormId : Int?
      if (savedStateHandle.contains("inspection_form_id")) {
        // A key that is present but holds null is an error for the Int and Boolean fields, unlike
        // a missing boolean key, which defaults to false.
        __inspectionFormId = savedStateHandle["inspection_form_id"]
        if (__inspectionFormId == null) {
          throw IllegalArgumentException("Argument \"inspection_form_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inspection_form_id\" is missing and does not have an android:defaultValue")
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
      val __fromGlobalList : Boolean?
      if (savedStateHandle.contains("from_global_list")) {
        __fromGlobalList = savedStateHandle["from_global_list"]
        if (__fromGlobalList == null) {
          throw IllegalArgumentException("Argument \"from_global_list\" of type boolean does not support null values")
        }
      } else {
        __fromGlobalList = false
      }
      val __action : String?
      if (savedStateHandle.contains("action")) {
        // Only action accepts a stored null, because it is the one nullable field.
        __action = savedStateHandle["action"]
      } else {
        __action = null
      }
      return InspectionFormOverviewFragmentArgs(__inspectionFormId, __vehicleId, __fromGlobalList,
          __action)
    }
  }
}

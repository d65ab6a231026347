/*
 * Holds the required integer "vehicle_id" navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under that same key, so a round trip gives back an equal instance. Both
 * from-methods throw IllegalArgumentException when the key is absent, because the argument has no
 * default value.
 */
package com.norletix.go_app.features.inspections.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class InspectionFormListFragmentArgs(
  public val vehicleId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("vehicle_id", this.vehicleId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("vehicle_id", this.vehicleId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InspectionFormListFragmentArgs {
      bundle.setClassLoader(InspectionFormListFragmentArgs::class.java.classLoader)
      val __vehicleId : Int
      if (bundle.containsKey("vehicle_id")) {
        __vehicleId = bundle.getInt("vehicle_id")
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
      }
      return InspectionFormListFragmentArgs(__vehicleId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InspectionFormListFragmentArgs {
      val __vehicleId : Int?
      if (savedStateHandle.contains("vehicle_id")) {
        // contains() only shows that the key exists, and the stored value can still be null, so
        // the null case needs its own check.
        __vehicleId = savedStateHandle["vehicle_id"]
        if (__vehicleId == null) {
          throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
      }
      return InspectionFormListFragmentArgs(__vehicleId)
    }
  }
}

/*
 * Converts the one required navigation argument, the integer partLocationId, to and from a Bundle
 * or a SavedStateHandle. Every method uses the same key, "partLocationId", and both readers throw
 * IllegalArgumentException when it is absent.
 */
package com.norletix.go_app.features.parts.sets.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartSetsListFragmentArgs(
  val partLocationId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("partLocationId", this.partLocationId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("partLocationId", this.partLocationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartSetsListFragmentArgs {
      bundle.setClassLoader(PartSetsListFragmentArgs::class.java.classLoader)
      val __partLocationId : Int
      // Bundle.getInt returns 0 for a missing key, so presence is checked first; a missing
      // argument then throws instead of becoming location 0.
      if (bundle.containsKey("partLocationId")) {
        __partLocationId = bundle.getInt("partLocationId")
      } else {
        throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
      }
      return PartSetsListFragmentArgs(__partLocationId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartSetsListFragmentArgs {
      val __partLocationId : Int?
      if (savedStateHandle.contains("partLocationId")) {
        __partLocationId = savedStateHandle["partLocationId"]
        // The handle can hold an explicit null under the key, so presence alone is not enough; a
        // null is rejected because the value must be a non-null Int.
        if (__partLocationId == null) {
          throw IllegalArgumentException("Argument \"partLocationId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
      }
      return PartSetsListFragmentArgs(__partLocationId)
    }
  }
}

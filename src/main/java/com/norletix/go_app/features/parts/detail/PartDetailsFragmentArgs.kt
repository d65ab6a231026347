/*
 * Carries the part details screen's two arguments, a part id and a nullable part number. It writes
 * them to a Bundle or a SavedStateHandle under the keys "partId" and "partNumber", and rebuilds
 * them from either one. Both readers throw IllegalArgumentException when a key is absent, so
 * callers must always write both keys.
 */
package com.norletix.go_app.features.parts.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartDetailsFragmentArgs(
  val partId: Int,
  val partNumber: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("partId", this.partId)
    result.putString("partNumber", this.partNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("partId", this.partId)
    result.set("partNumber", this.partNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PartDetailsFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(PartDetailsFragmentArgs::class.java.classLoader)
      val __partId : Int
      if (bundle.containsKey("partId")) {
        __partId = bundle.getInt("partId")
      } else {
        throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
      }
      val __partNumber : String?
      if (bundle.containsKey("partNumber")) {
        __partNumber = bundle.getString("partNumber")
      } else {
        throw IllegalArgumentException("Required argument \"partNumber\" is missing and does not have an android:defaultValue")
      }
      return PartDetailsFragmentArgs(__partId, __partNumber)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartDetailsFragmentArgs {
      val __partId : Int?
      if (savedStateHandle.contains("partId")) {
        __partId = savedStateHandle["partId"]
        // The handle can store null under "partId", but the Int property cannot take it, so that
        // case throws too.
        if (__partId == null) {
          throw IllegalArgumentException("Argument \"partId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
      }
      val __partNumber : String?
      if (savedStateHandle.contains("partNumber")) {
        __partNumber = savedStateHandle["partNumber"]
      } else {
        throw IllegalArgumentException("Required argument \"partNumber\" is missing and does not have an android:defaultValue")
      }
      return PartDetailsFragmentArgs(__partId, __partNumber)
    }
  }
}

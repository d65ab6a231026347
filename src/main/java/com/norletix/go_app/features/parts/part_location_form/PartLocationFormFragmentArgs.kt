/*
 * Carries a part id and a part location id as navigation arguments, in both directions between
 * Bundle and SavedStateHandle form. Both directions use the keys "partId" and "partLocationId",
 * and -1 stands for an absent value.
 */
package com.norletix.go_app.features.parts.part_location_form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartLocationFormFragmentArgs(
  val partId: Int = -1,
  val partLocationId: Int = -1
) : NavArgs {
  companion object {
    @JvmStatic
    @JvmSuppressWildcards
    fun fromBundle(bundle: Bundle): PartLocationFormFragmentArgs {
      // The bundle's class loader is set to this class's loader before any values are read.
      bundle.classLoader = PartLocationFormFragmentArgs::class.java.classLoader
      val __partId : Int
      // A missing key falls back to -1, so an empty Bundle gives partId = -1 and partLocationId =
      // -1.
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
      return PartLocationFormFragmentArgs(__partId, __partLocationId)
    }

    @JvmStatic
    @JvmSuppressWildcards
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PartLocationFormFragmentArgs {
      // Unlike a Bundle, a SavedStateHandle can hold a key whose value is null. Such a value
      // throws IllegalArgumentException instead of falling back to -1. Only a key that is absent
      // altogether gets the default.
      val __partId : Int?
      if (savedStateHandle.contains("partId")) {
        __partId = savedStateHandle["partId"]
        if (__partId == null) {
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
      return PartLocationFormFragmentArgs(__partId, __partLocationId)
    }
  }

  /**
   * Both ids are always written, even when they are -1. Passing the result to fromBundle therefore
   * gives back an equal object.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("partId", this.partId)
    __result.putInt("partLocationId", this.partLocationId)
    return __result
  }

  /**
   * This mirrors toBundle, so fromSavedStateHandle on the result returns the same two ids and
   * never hits the null check.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("partId", this.partId)
    __result.set("partLocationId", this.partLocationId)
    return __result
  }
}

/*
 * Holds the vehicle overview screen's three navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys id, name and viewComments. The to- methods write
 * every field. The companion's from- methods read the fields back: id and name must be present,
 * and a missing viewComments becomes false.
 */
package com.norletix.go_app.features.vehicles.overview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class VehicleOverviewFragmentArgs(
    public val id: Int,
    public val name: String?,
    public val viewComments: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    result.putString("name", this.name)
    result.putBoolean("viewComments", this.viewComments)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["id"] = this.id
    result["name"] = this.name
    result["viewComments"] = this.viewComments
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VehicleOverviewFragmentArgs {
      // The class loader is set before any value is read, so the Bundle can unparcel its contents.
      bundle.setClassLoader(VehicleOverviewFragmentArgs::class.java.getClassLoader())
      val __id : Int
      // A missing id is rejected here because getInt would otherwise quietly return 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      // name is nullable but still required: only the key's presence is checked, and a stored null
      // is accepted.
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __viewComments : Boolean
      // viewComments is the only optional argument, and an absent key gives false, the same as the
      // constructor default.
      if (bundle.containsKey("viewComments")) {
        __viewComments = bundle.getBoolean("viewComments")
      } else {
        __viewComments = false
      }
      return VehicleOverviewFragmentArgs(__id, __name, __viewComments)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleOverviewFragmentArgs
        {
      // Values come back from the handle as nullable, so id and viewComments are checked for null
      // separately, since a key can exist with a null value.
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __viewComments : Boolean?
      if (savedStateHandle.contains("viewComments")) {
        __viewComments = savedStateHandle["viewComments"]
        if (__viewComments == null) {
          throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
        }
      } else {
        __viewComments = false
      }
      return VehicleOverviewFragmentArgs(__id, __name, __viewComments)
    }
  }
}

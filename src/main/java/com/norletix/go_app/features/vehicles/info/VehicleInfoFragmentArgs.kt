/*
 * Holds the id and name arguments for VehicleInfoFragment and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "id" and "name". Reading requires both keys in both
 * formats. A missing key throws IllegalArgumentException. name may be null, but only if its key is
 * present.
 */
package com.norletix.go_app.features.vehicles.info

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleInfoFragmentArgs(
  val id: Int,
  val name: String?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    // A null name is still stored, so the key exists and fromBundle accepts it.
    result.putString("name", this.name)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("name", this.name)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleInfoFragmentArgs {
      // Sets the class loader before any value is read.
      bundle.setClassLoader(VehicleInfoFragmentArgs::class.java.classLoader)
      val __id : Int
      if (bundle.containsKey("id")) {
        // The containsKey check is needed because getInt returns 0 for a missing key; here a
        // missing id throws instead.
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        // A present key holding null gives a null name, which is allowed.
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return VehicleInfoFragmentArgs(__id, __name)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleInfoFragmentArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        // A SavedStateHandle can hold null under a present key, so the Int id is checked for null
        // explicitly.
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
      // __id is smart-cast to Int after the null check above.
      return VehicleInfoFragmentArgs(__id, __name)
    }
  }
}

/*
 * Holds the navigation arguments for an equipment-detail destination and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "id", "name" and "viewComments". The id and name
 * keys are required, and name may hold a null value. When the viewComments key is absent it falls
 * back to false. Both writers always emit all three keys, so reading back their own output never
 * hits a missing-key error.
 */
package com.norletix.go_app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EquipmentDetailArgs(
  val id: Int,
  val name: String?,
  val viewComments: Boolean = false,
) : NavArgs {
  @Suppress("DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    result.putString("name", this.name)
    result.putBoolean("viewComments", this.viewComments)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("name", this.name)
    result.set("viewComments", this.viewComments)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): EquipmentDetailArgs {
      bundle.classLoader = EquipmentDetailArgs::class.java.classLoader
      val __id :Int
      // Presence is checked first because getInt returns 0 for an absent key, which could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __viewComments : Boolean
      if (bundle.containsKey("viewComments")) {
        __viewComments = bundle.getBoolean("viewComments")
      } else {
        __viewComments = false
      }
      return EquipmentDetailArgs(id =  __id, name =  __name, viewComments =  __viewComments)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EquipmentDetailArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // Unlike the Bundle path, a SavedStateHandle can store null under "id", so that case is
        // rejected on its own.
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
      return EquipmentDetailArgs(id =  __id, name =  __name, viewComments =  __viewComments)
    }
  }
}

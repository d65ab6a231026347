/*
 * Carries the single integer id argument for the equipment screen. It converts that id to and from
 * a Bundle or a SavedStateHandle under the key "id", and falls back to -1 when the key is absent.
 */
package com.norletix.go_app.features.equipment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * -1 is both the constructor default and the value each reader uses when the key is missing.
 */
data class EquipmentFragmentArgs(
  val id: Int = -1,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["id"] = this.id
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EquipmentFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(EquipmentFragmentArgs::class.java.classLoader)
      val __id : Int
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        __id = -1
      }
      return EquipmentFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EquipmentFragmentArgs {
      val __id : Int
      // A key that is present but mapped to null throws IllegalArgumentException instead of
      // falling back to -1.
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle.get<Int?>("id")
          ?: throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
      } else {
        __id = -1
      }
      return EquipmentFragmentArgs(__id)
    }
  }
}

/*
 * Carries the single required integer navigation argument shopId. It converts that value to and
 * from a Bundle or a SavedStateHandle, always under the key "shopId". If the key is absent, each
 * from method throws IllegalArgumentException instead of falling back to a default.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class ShopInstructionsBottomSheetDialogArgs(
  val shopId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("shopId", this.shopId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["shopId"] = this.shopId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopInstructionsBottomSheetDialogArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = ShopInstructionsBottomSheetDialogArgs::class.java.classLoader
      val __shopId : Int
      // Checks the key first because getInt returns 0 for an absent key, which would look the same
      // as a real shopId of 0.
      if (bundle.containsKey("shopId")) {
        __shopId = bundle.getInt("shopId")
      } else {
        throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
      }
      return ShopInstructionsBottomSheetDialogArgs(__shopId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ShopInstructionsBottomSheetDialogArgs {
      val __shopId : Int?
      if (savedStateHandle.contains("shopId")) {
        __shopId = savedStateHandle["shopId"]
        // The key can be present yet map to null, and a non-null Int is required, so that case
        // also throws.
        if (__shopId == null) {
          throw IllegalArgumentException("Argument \"shopId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
      }
      return ShopInstructionsBottomSheetDialogArgs(__shopId)
    }
  }
}

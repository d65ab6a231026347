/*
 * Carries the one required shop id under the key shop_id. The to methods write it, and the
 * matching from methods read it back, throwing IllegalArgumentException when the key is absent.
 */
package com.norletix.go_app.features.shop_directory.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopDetailFragmentArgs(
    val shopId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("shop_id", this.shopId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("shop_id", this.shopId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopDetailFragmentArgs {
            // Sets the class loader before reading, so the bundle unpacks with this app's classes.
            bundle.classLoader = ShopDetailFragmentArgs::class.java.classLoader
            val __shopId : Int
            // Checked first because getInt returns 0 for a missing key, which would pass as a real
            // id.
            if (bundle.containsKey("shop_id")) {
                __shopId = bundle.getInt("shop_id")
            } else {
                throw IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue")
            }
            return ShopDetailFragmentArgs(__shopId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopDetailFragmentArgs {
            val __shopId : Int?
            if (savedStateHandle.contains("shop_id")) {
                __shopId = savedStateHandle["shop_id"]
                // A present key holding null is rejected, since the id is a non-null Int.
                if (__shopId == null) {
                    throw IllegalArgumentException("Argument \"shop_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue")
            }
            return ShopDetailFragmentArgs(__shopId)
        }
    }
}

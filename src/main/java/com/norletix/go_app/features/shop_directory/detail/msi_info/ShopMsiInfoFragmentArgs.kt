/*
 * Holds the single navigation argument, shopName, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "shopName". The value itself may be null, but the key must be
 * present. Both factory methods throw IllegalArgumentException when the key is absent.
 */
package com.norletix.go_app.features.shop_directory.detail.msi_info

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopMsiInfoFragmentArgs(
    val shopName: String?
    ) : NavArgs {
    /**
     * The key is written even when shopName is null, so fromBundle can read the result back
     * without throwing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("shopName", this.shopName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shopName", this.shopName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopMsiInfoFragmentArgs {
            bundle.classLoader = ShopMsiInfoFragmentArgs::class.java.classLoader
            val __shopName : String?
            if (bundle.containsKey("shopName")) {
                __shopName = bundle.getString("shopName")
            } else {
                throw IllegalArgumentException("Required argument \"shopName\" is missing and does not have an android:defaultValue")
            }
            return ShopMsiInfoFragmentArgs(__shopName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShopMsiInfoFragmentArgs {
            val __shopName : String?
            if (savedStateHandle.contains("shopName")) {
                __shopName = savedStateHandle["shopName"]
            } else {
                throw IllegalArgumentException("Required argument \"shopName\" is missing and does not have an android:defaultValue")
            }
            return ShopMsiInfoFragmentArgs(__shopName)
        }
    }
}

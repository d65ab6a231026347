/*
 * Holds the shop rating form's navigation arguments, a required shop id and a nullable shop name,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "shop_id" and
 * "shop_name". The to- methods always write both keys. The from- methods require both keys to be
 * present, though the name's value may be null, and throw IllegalArgumentException when either key
 * is missing.
 */
package com.norletix.go_app.features.shop_directory.rating

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class ShopRatingFormFragmentArgs(
    val shopId: Int,
    val shopName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("shop_id", this.shopId)
        result.putString("shop_name", this.shopName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shop_id", this.shopId)
        result.set("shop_name", this.shopName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopRatingFormFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ShopRatingFormFragmentArgs::class.java.classLoader
            if (bundle.containsKey("shop_id")) {
                // Presence is checked first because getInt returns 0 for an absent key instead of
                // failing, so a missing id would otherwise read as 0.
                val shopId = bundle.getInt("shop_id")
                if (bundle.containsKey("shop_name")) {
                    val shopName = bundle.getString("shop_name")
                    return ShopRatingFormFragmentArgs(shopId, shopName)
                } else {
                    throw IllegalArgumentException("Required argument \"shop_name\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopRatingFormFragmentArgs {
            if (savedStateHandle.contains("shop_id")) {
                // A key stored with a null value still passes contains, so null is caught here
                // because shopId must be a non-null Int.
                val shopId = savedStateHandle.get<Int>("shop_id") as Int?
                if (shopId == null) {
                    throw IllegalArgumentException("Argument \"shop_id\" of type integer does not support null values")
                } else {
                    val shopName: String?
                    if (savedStateHandle.contains("shop_name")) {
                        // Only the key's presence is enforced, so a stored null is accepted and
                        // yields a null shopName.
                        shopName = savedStateHandle.get<String>("shop_name")
                    } else {
                        throw IllegalArgumentException("Required argument \"shop_name\" is missing and does not have an android:defaultValue")
                    }

                    return ShopRatingFormFragmentArgs(shopId, shopName)
                }
            } else {
                throw IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

/*
 * Carries the one required navigation argument, a Shop, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "shop". Writing picks Parcelable over Serializable by checking
 * Shop's class and throws if Shop is neither. Reading throws IllegalArgumentException when the key
 * is missing or holds null. Because of this, a successfully built instance always holds a non-null
 * shop.
 */
package com.norletix.go_app.features.shop_directory.detail.discounted_services

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.shop.Shop
import java.io.Serializable

data class ShopDetailDiscountListFragmentArgs(
    public val shop: Shop,
) : NavArgs {
  /**
   * Parcelable is checked first, so a Shop that implements both interfaces is stored as
   * Parcelable. fromBundle reads it back from the same key.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Shop::class.java)) {
      result.putParcelable("shop", this.shop as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Shop::class.java)) {
      result.putSerializable("shop", this.shop as Serializable)
    } else {
      throw UnsupportedOperationException(Shop::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same key and the same Parcelable-first
   * choice, so fromSavedStateHandle can read the result.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Shop::class.java)) {
      result.set("shop", this.shop as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Shop::class.java)) {
      result.set("shop", this.shop as Serializable)
    } else {
      throw UnsupportedOperationException(Shop::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopDetailDiscountListFragmentArgs {
      // Sets the class loader before reading, so a parcelled Shop can be unmarshalled with the
      // app's classes.
      bundle.setClassLoader(ShopDetailDiscountListFragmentArgs::class.java.classLoader)
      val __shop : Shop?
      if (bundle.containsKey("shop")) {
        // The check is on Shop's class, not on the stored value, so it gives the same answer on
        // every call. A Shop that is neither type fails here even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(Shop::class.java) ||
            Serializable::class.java.isAssignableFrom(Shop::class.java)) {
          // A present key holding null is rejected just below, so the returned args never carry a
          // null shop.
          __shop = bundle.get("shop") as Shop?
          if (__shop == null) {
            throw IllegalArgumentException("Argument \"shop\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Shop::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"shop\" is missing and does not have an android:defaultValue")
      }
      return ShopDetailDiscountListFragmentArgs(__shop)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ShopDetailDiscountListFragmentArgs {
      val __shop : Shop?
      if (savedStateHandle.contains("shop")) {
        if (Parcelable::class.java.isAssignableFrom(Shop::class.java) ||
            Serializable::class.java.isAssignableFrom(Shop::class.java)) {
          __shop = savedStateHandle.get<Shop?>("shop")
          if (__shop == null) {
            throw IllegalArgumentException("Argument \"shop\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Shop::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shop\" is missing and does not have an android:defaultValue")
      }
      return ShopDetailDiscountListFragmentArgs(__shop)
    }
  }
}

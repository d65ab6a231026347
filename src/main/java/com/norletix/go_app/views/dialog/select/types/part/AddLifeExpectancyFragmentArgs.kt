/*
 * Moves a screen's two navigation arguments, a required LifeExpectancy and a request key
 * defaulting to "SelectItemFragment.REQUEST", into and out of a Bundle or a SavedStateHandle. The
 * two writers store them under "lifeExpectancy" and "requestKey", and the two companion readers
 * look up the same keys, so the key names must match across all four methods. The LifeExpectancy
 * value is stored as Parcelable or as Serializable, depending on which interface its class
 * implements. The readers throw IllegalArgumentException when lifeExpectancy is absent or null, or
 * when requestKey is present but null.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.norletix.go_app.view_models.parts.LifeExpectancy

import java.io.Serializable

/**
 * requestKey takes the default when omitted; the readers fall back to the same string when the key
 * is missing.
 */
data class AddLifeExpectancyFragmentArgs(
  val lifeExpectancy: LifeExpectancy,
  val requestKey: String = "SelectItemFragment.REQUEST"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the class, not the instance, so every call takes the same branch;
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
      result.putParcelable("lifeExpectancy", this.lifeExpectancy as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
      result.putSerializable("lifeExpectancy", this.lifeExpectancy as Serializable)
    } else {
      // Thrown only when LifeExpectancy implements neither interface, and then on every call.
      throw UnsupportedOperationException(LifeExpectancy::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // requestKey is written even when it equals the default.
    result.putString("requestKey", this.requestKey)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
      result.set("lifeExpectancy", this.lifeExpectancy as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
      result.set("lifeExpectancy", this.lifeExpectancy as Serializable)
    } else {
      throw UnsupportedOperationException(LifeExpectancy::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestKey", this.requestKey)
    return result
  }

  public companion object {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddLifeExpectancyFragmentArgs {
      // Sets the loader used to recreate the stored Parcelable, so the app's LifeExpectancy class
      // can be found when the value is read.
      bundle.setClassLoader(AddLifeExpectancyFragmentArgs::class.java.classLoader)
      val __lifeExpectancy : LifeExpectancy?
      if (bundle.containsKey("lifeExpectancy")) {
        if (Parcelable::class.java.isAssignableFrom(LifeExpectancy::class.java) ||
            Serializable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
          // The stored value is read untyped and cast, so it must be a LifeExpectancy or null.
          __lifeExpectancy = bundle.get("lifeExpectancy") as LifeExpectancy?
        } else {
          throw UnsupportedOperationException(LifeExpectancy::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__lifeExpectancy == null) {
          throw IllegalArgumentException("Argument \"lifeExpectancy\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lifeExpectancy\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        // A present requestKey must hold a non-null String.
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key falls back to the default: a bundle holding only lifeExpectancy yields
        // requestKey "SelectItemFragment.REQUEST".
        __requestKey = "SelectItemFragment.REQUEST"
      }
      return AddLifeExpectancyFragmentArgs(__lifeExpectancy, __requestKey)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddLifeExpectancyFragmentArgs {
      // Applies the same presence, null and default rules as fromBundle, reading from the handle
      // instead of a bundle.
      val __lifeExpectancy : LifeExpectancy?
      if (savedStateHandle.contains("lifeExpectancy")) {
        if (Parcelable::class.java.isAssignableFrom(LifeExpectancy::class.java) ||
            Serializable::class.java.isAssignableFrom(LifeExpectancy::class.java)) {
          __lifeExpectancy = savedStateHandle.get<LifeExpectancy?>("lifeExpectancy")
        } else {
          throw UnsupportedOperationException(LifeExpectancy::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__lifeExpectancy == null) {
          throw IllegalArgumentException("Argument \"lifeExpectancy\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lifeExpectancy\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        // Unlike a missing key, a key stored with a null value fails below.
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        // The default must stay equal to the constructor default and to the one in fromBundle.
        __requestKey = "SelectItemFragment.REQUEST"
      }
      return AddLifeExpectancyFragmentArgs(__lifeExpectancy, __requestKey)
    }
  }
}

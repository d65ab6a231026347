/*
 * Holds the arguments for a navigation destination: a required tread-depths value and a request
 * key that defaults to a fixed string. The class converts both ways between Bundle and
 * SavedStateHandle under the keys "treadDepths" and "requestKey", so writer and reader must use
 * the same names. Each path checks at run time whether TreadDepthsData is Parcelable or
 * Serializable, and throws UnsupportedOperationException if it is neither. Reading throws
 * IllegalArgumentException when treadDepths is missing or null, or when requestKey is present but
 * null.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.view_models.parts.TreadDepthsData
import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy cover both fields.
 */
public data class AddTreadDepthsFragmentArgs(
  public val treadDepths: TreadDepthsData,
  public val requestKey: String = "SelectItemFragment.REQUEST",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
      result.putParcelable("treadDepths", this.treadDepths as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
      result.putSerializable("treadDepths", this.treadDepths as Serializable)
    } else {
      throw UnsupportedOperationException(TreadDepthsData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // requestKey is always written, even when it equals the default, so a later read never needs
    // the fallback.
    result.putString("requestKey", this.requestKey)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
      result.set("treadDepths", this.treadDepths as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
      result.set("treadDepths", this.treadDepths as Serializable)
    } else {
      throw UnsupportedOperationException(TreadDepthsData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestKey", this.requestKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddTreadDepthsFragmentArgs {
      // The bundle needs this class loader to rebuild a parcelled TreadDepthsData from the app's
      // own classes.
      bundle.setClassLoader(AddTreadDepthsFragmentArgs::class.java.classLoader)
      val __treadDepths : TreadDepthsData?
      if (bundle.containsKey("treadDepths")) {
        if (Parcelable::class.java.isAssignableFrom(TreadDepthsData::class.java) ||
            Serializable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
          // If the key holds a value of another type, this cast throws ClassCastException instead
          // of returning null.
          __treadDepths = bundle.get("treadDepths") as TreadDepthsData?
        } else {
          throw UnsupportedOperationException(TreadDepthsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__treadDepths == null) {
          throw IllegalArgumentException("Argument \"treadDepths\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treadDepths\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __requestKey = "SelectItemFragment.REQUEST"
      }
      return AddTreadDepthsFragmentArgs(__treadDepths, __requestKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddTreadDepthsFragmentArgs {
      val __treadDepths : TreadDepthsData?
      if (savedStateHandle.contains("treadDepths")) {
        if (Parcelable::class.java.isAssignableFrom(TreadDepthsData::class.java) ||
            Serializable::class.java.isAssignableFrom(TreadDepthsData::class.java)) {
          // The value is read as Any? and then cast, so a mismatched stored type fails here with
          // ClassCastException.
          __treadDepths = savedStateHandle.get<Any?>("treadDepths") as TreadDepthsData?
        } else {
          throw UnsupportedOperationException(TreadDepthsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__treadDepths == null) {
          throw IllegalArgumentException("Argument \"treadDepths\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treadDepths\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle.get<Any?>("requestKey") as String?
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        // This default repeats the constructor's default, so the two must be changed together.
        __requestKey = "SelectItemFragment.REQUEST"
      }
      return AddTreadDepthsFragmentArgs(__treadDepths, __requestKey)
    }
  }
}

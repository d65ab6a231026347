/*
 * Holds the two arguments of a navigation graph, an optional Part and an integer location id, and
 * converts them to and from a Bundle or a SavedStateHandle. The writers store "part" only when
 * Part is Parcelable or Serializable, and they always store "partLocationId". The readers use null
 * and -1 when a key is absent, so a round trip keeps both values.
 */
package com.norletix.go_app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.features.parts.list.domain.model.Part
import java.io.Serializable

public data class PartsGraphArgs(
  public val part: Part? = null,
  public val partLocationId: Int = -1,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Part that implements both interfaces is written as
    // Parcelable; if it implements neither, no "part" entry is written.
    if (Parcelable::class.java.isAssignableFrom(Part::class.java)) {
      result.putParcelable("part", this.part as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Part::class.java)) {
      result.putSerializable("part", this.part as Serializable?)
    }
    result.putInt("partLocationId", this.partLocationId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Part::class.java)) {
      result.set("part", this.part as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Part::class.java)) {
      result.set("part", this.part as Serializable?)
    }
    result.set("partLocationId", this.partLocationId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PartsGraphArgs {
      // Setting the class loader before any read lets the Bundle rebuild the Part class when its
      // contents came from a parcel.
      bundle.classLoader = PartsGraphArgs::class.java.classLoader
      val __part : Part?
      if (bundle.containsKey("part")) {
        if (Parcelable::class.java.isAssignableFrom(Part::class.java) ||
            Serializable::class.java.isAssignableFrom(Part::class.java)) {
          // The generic get reads the value in either the Parcelable or the Serializable form that
          // toBundle may have written.
          __part = bundle.get("part") as Part?
        } else {
          throw UnsupportedOperationException(Part::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __part = null
      }
      val __partLocationId : Int
      if (bundle.containsKey("partLocationId")) {
        __partLocationId = bundle.getInt("partLocationId")
      } else {
        // A missing key falls back to -1, the constructor default, so a bundle that holds only
        // "part" yields partLocationId -1.
        __partLocationId = -1
      }
      return PartsGraphArgs(__part, __partLocationId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartsGraphArgs {
      val __part : Part?
      if (savedStateHandle.contains("part")) {
        if (Parcelable::class.java.isAssignableFrom(Part::class.java) ||
            Serializable::class.java.isAssignableFrom(Part::class.java)) {
          __part = savedStateHandle.get("part") as Part?
        } else {
          throw UnsupportedOperationException(Part::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __part = null
      }
      val __partLocationId : Int?
      if (savedStateHandle.contains("partLocationId")) {
        __partLocationId = savedStateHandle["partLocationId"]
        // A key that is present but holds null is rejected, while a missing key falls back to -1.
        if (__partLocationId == null) {
          throw IllegalArgumentException("Argument \"partLocationId\" of type integer does not support null values")
        }
      } else {
        __partLocationId = -1
      }
      return PartsGraphArgs(__part, __partLocationId)
    }
  }
}
